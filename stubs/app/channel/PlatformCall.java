// Stand-in for Flutter's MethodCall under the name app.channel.PlatformCall (methodName); the one call type handlers get.
package app.channel;

public class PlatformCall extends u5.ChannelCall {
    public final String methodName;

    public PlatformCall(String method, Object arguments) {
        super(method, arguments);
        this.methodName = method;
    }
}
