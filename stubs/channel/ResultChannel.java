// Stand-in for a kotlinx-coroutines channel polled without suspending (tryReceive: the element or a channel.Failure).
package channel;

public interface ResultChannel {
    Object poll();
}
