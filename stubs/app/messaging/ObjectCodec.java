// Stand-in for Flutter's StandardMessageCodec when messages stay Java objects: encoding and decoding pass the object through.
package app.messaging;

public final class ObjectCodec implements Codec {
    public static final ObjectCodec INSTANCE = new ObjectCodec();

    @Override
    public Object encodeMessage(Object message) {
        return message;
    }

    @Override
    public Object decodeMessage(Object message) {
        return message;
    }
}
