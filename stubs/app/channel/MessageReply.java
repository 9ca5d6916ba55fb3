// Stand-in for Flutter's BasicMessageChannel.Reply as a pigeon send callback; reply() forwards to onNewInstanceMessage.
package app.channel;

public interface MessageReply extends app.pigeon.PigeonReply {
    void onNewInstanceMessage(Object response);

    @Override
    default void reply(Object reply) {
        onNewInstanceMessage(reply);
    }
}
