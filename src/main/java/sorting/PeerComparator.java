package sorting;

import app.bridge.NativePeer;

import java.util.Comparator;

/** Kind 4: connected peers come first. */
public final class PeerComparator implements Comparator {
    public final int kind;

    public PeerComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Boolean.compare(((NativePeer) b).isConnected, ((NativePeer) a).isConnected);
    }
}
