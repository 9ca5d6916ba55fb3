// Stand-in for Flutter's message reply handed to handlers: one object that is every reply name (PigeonReply, MessageReply, ResultSink).
package app.pigeon;

public final class ForwardingReply implements messaging.ResultSink, app.channel.MessageReply {
    public final PigeonReply target;
    public final app.messaging.Codec codec;

    public ForwardingReply(PigeonReply target, app.messaging.Codec codec) {
        this.target = target;
        this.codec = codec;
    }

    @Override
    public void reply(Object reply) {
        if (target != null) {
            target.reply(codec == null ? reply : codec.encodeMessage(reply));
        }
    }

    @Override
    public void onNewInstanceMessage(Object response) {
        reply(response);
    }
}
