// Stand-in for Flutter's MessageCodec; messages stay Java objects, so a codec maps objects to objects.
package app.messaging;

public interface Codec {
    Object encodeMessage(Object message);

    Object decodeMessage(Object message);
}
