// Stand-in for Compose foundation's MouseWheelScrollDelta (gestures): an Offset packed as two float bit patterns, x high, y low.
package app.gesture;

public final class OffsetDelta {
    public final long packedOffset;

    public OffsetDelta(long packedOffset) {
        this.packedOffset = packedOffset;
    }

    public OffsetDelta plus(OffsetDelta other) {
        float x = Float.intBitsToFloat((int) (packedOffset >> 32)) + Float.intBitsToFloat((int) (other.packedOffset >> 32));
        float y = Float.intBitsToFloat((int) packedOffset) + Float.intBitsToFloat((int) other.packedOffset);
        return new OffsetDelta(((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL));
    }
}
