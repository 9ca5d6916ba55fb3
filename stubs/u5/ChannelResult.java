// Stand-in for Flutter's MethodChannel.Result (base of all the result names), renamed u5.ChannelResult by the shrinker.
package u5;

public interface ChannelResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
