// Stand-in for Flutter's BasicMessageChannel.MessageHandler / BinaryMessenger.BinaryMessageHandler.
package app.channel;

public interface MessageReceiver {
    void onPigeonCall(Object message, app.pigeon.PigeonReply reply);
}
