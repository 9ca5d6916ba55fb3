// Stand-in for kotlinx-coroutines ChannelResult.Failed (what a poll of an empty or closed channel gives).
package channel;

public class Failure {
}
