// Stand-in for Flutter's MethodChannel.Result under the name t5.PluginResult; base is u5.ChannelResult.
package t5;

public interface PluginResult extends u5.ChannelResult {
}
