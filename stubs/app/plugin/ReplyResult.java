// Stand-in for Flutter's MethodChannel.Result: the full type, a subtype of every result name in the tree.
package app.plugin;

public interface ReplyResult extends PluginResult, t5.n_2, app.channel.CallResult {
}
