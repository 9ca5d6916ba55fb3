// Stand-in for Flutter's EventChannel under the name the Bonsoir plugin uses (setHandler = setStreamHandler); the full type is k.H0_2.
package support;

public class ChannelBinding extends k.H0_2 {
    public ChannelBinding(A5.B_2 messenger, String name) {
        super(messenger, name);
    }

    public void setHandler(k.StreamHandler handler) {
        r(handler);
    }
}
