package app.gesture;

import kotlin.jvm.functions.Function1;

public final class ItemTransform implements Function1 {
    public final int kind;

    public ItemTransform(int kind) {
        this.kind = kind;
    }

    // Kind 4: a byte as two lowercase hex digits, as the certificate fingerprint is written.
    @Override
    public final Object invoke(Object item) {
        return String.format("%02x", Byte.valueOf(((Number) item).byteValue()));
    }
}
