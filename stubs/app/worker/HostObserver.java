// Stand-in for the kind-switched lifecycle observer a LifecycleOwner registers on itself (ChannelWorker kind 0).
package app.worker;

public final class HostObserver {
    public final int kind;
    public final ChannelHost host;

    public HostObserver(int kind, ChannelHost host) {
        this.kind = kind;
        this.host = host;
    }
}
