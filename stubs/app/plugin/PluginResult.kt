// Stand-in for Flutter's MethodChannel.Result as Kotlin callers name it (named arguments code, message, trace).
package app.plugin

interface PluginResult : u5.ChannelResult {
    override fun success(result: Any?)

    override fun error(code: String, message: String?, trace: Any?)

    override fun notImplemented()
}
