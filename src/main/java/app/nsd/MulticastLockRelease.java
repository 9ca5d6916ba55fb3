/*
 * Runnable that releases the registrar's multicast lock and removes the entry stored under its id.
 * Kind 0 removes from primaryEntries and any other kind removes from secondaryEntries.
 */
package app.nsd;

import callback.PigeonRegistrar;

import android.net.wifi.WifiManager;

import java.util.HashMap;

public final class MulticastLockRelease implements Runnable {
    public final int kind;

    public final PigeonRegistrar lock;
    public final int id;

    public MulticastLockRelease(PigeonRegistrar pigeonRegistrar, int id, int kind) {
        this.kind=kind;
        this.lock = pigeonRegistrar;
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PigeonRegistrar pigeonRegistrar = this.lock;
                // The lock is released before the entry is removed. Both branches release the same
                // multicastLock field and differ only in which map loses the id.
                int lockId = this.id;
                ((WifiManager.MulticastLock) pigeonRegistrar.multicastLock).release();
                ((HashMap) pigeonRegistrar.primaryEntries).remove(Integer.valueOf(lockId));
                break;
            default:
                PigeonRegistrar pigeonRegistrar2 = this.lock;
                int lockId2 = this.id;
                ((WifiManager.MulticastLock) pigeonRegistrar2.multicastLock).release();
                ((HashMap) pigeonRegistrar2.secondaryEntries).remove(Integer.valueOf(lockId2));
        }
    }
}
