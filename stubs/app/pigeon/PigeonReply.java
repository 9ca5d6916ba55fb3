// Stand-in for Flutter's BasicMessageChannel.Reply / BinaryMessenger.BinaryReply (the full reply type).
package app.pigeon;

public interface PigeonReply {
    void reply(Object reply);
}
