// Stand-in for Compose foundation's mouse-wheel low-delta test (gestures): a delta below half a pixel is negligible.
package app.gesture;

public final class DeltaMath {
    public static boolean isNegligible(float delta) {
        return Float.isNaN(delta) || Math.abs(delta) < 0.5f;
    }
}
