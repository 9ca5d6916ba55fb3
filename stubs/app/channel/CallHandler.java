// Stand-in for Flutter's MethodChannel.MethodCallHandler under the name app.channel.CallHandler; forwards to u5.CallHandler's form.
package app.channel;

public interface CallHandler extends u5.CallHandler {
    void onMethodCall(PlatformCall call, CallResult result) throws Exception;

    @Override
    default void onMethodCall(u5.ChannelCall call, u5.ChannelResult result) throws Exception {
        onMethodCall((PlatformCall) call, (CallResult) result);
    }
}
