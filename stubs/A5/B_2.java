// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common), renamed A5.B_2 by the shrinker; messages stay Java objects.
package A5;

public interface B_2 {
    void send(String channel, Object message, app.pigeon.PigeonReply callback);

    void setMessageHandler(String channel, app.channel.MessageReceiver handler);
}
