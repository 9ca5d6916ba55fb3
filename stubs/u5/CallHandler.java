// Stand-in for Flutter's MethodChannel.MethodCallHandler, renamed u5.CallHandler by the shrinker.
package u5;

public interface CallHandler {
    void onMethodCall(ChannelCall call, ChannelResult result) throws Exception;
}
