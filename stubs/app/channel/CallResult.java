// Stand-in for Flutter's MethodChannel.Result under the name app.channel.CallResult; base is u5.ChannelResult.
package app.channel;

public interface CallResult extends u5.ChannelResult {
}
