// Stand-in for an androidx LifecycleOwner (h = getLifecycle), renamed app.worker.ChannelHost by the shrinker.
package app.worker;

public interface ChannelHost {
    HostLifecycle h();
}
