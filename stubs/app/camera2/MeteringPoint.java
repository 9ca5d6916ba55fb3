// Stand-in for CameraX's MeteringPoint (normalized x, y, size and optional surface aspect ratio).
package app.camera2;

import android.util.Rational;

public class MeteringPoint {
    public final float x;
    public final float y;
    public final float size;
    public final Rational surfaceAspectRatio;

    public MeteringPoint(float x, float y, float size, Rational surfaceAspectRatio) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.surfaceAspectRatio = surfaceAspectRatio;
    }
}
