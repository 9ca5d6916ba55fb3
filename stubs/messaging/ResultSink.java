// Stand-in for Flutter's BasicMessageChannel.Reply as pigeon handlers answer it (report = reply).
package messaging;

public interface ResultSink extends app.pigeon.PigeonReply {
    default void report(Object reply) {
        reply(reply);
    }
}
