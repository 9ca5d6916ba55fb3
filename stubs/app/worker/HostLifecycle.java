// Stand-in for androidx.lifecycle's Lifecycle as ChannelWorker kind 0 uses it (a = addObserver).
package app.worker;

import java.util.ArrayList;

public class HostLifecycle {
    public final ArrayList observers = new ArrayList();

    public void a(Object observer) {
        observers.add(observer);
    }
}
