// Stand-in for Flutter's BasicMessageChannel (pigeon's message channel); the codec maps Java objects to Java objects.
package app.pigeon;

public class PigeonChannel {
    public final A5.B_2 messenger;
    public final String name;
    public final app.messaging.Codec codec;
    public final Object taskQueue;

    public PigeonChannel(A5.B_2 messenger, String name, app.messaging.Codec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void send(Object message) {
        send(message, null);
    }

    public void send(Object message, PigeonReply callback) {
        messenger.send(name, encode(message), callback == null ? null : reply -> callback.reply(decode(reply)));
    }

    /**
     * The task queue is never passed to the messenger, unlike Flutter's BasicMessageChannel, which
     * registers the handler on it when one is set.
     */
    public void setMessageHandler(app.channel.MessageReceiver handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onPigeonCall(decode(message), new ForwardingReply(reply, codec)));
    }

    private Object encode(Object message) {
        return codec == null ? message : codec.encodeMessage(message);
    }

    private Object decode(Object message) {
        return codec == null ? message : codec.decodeMessage(message);
    }
}
