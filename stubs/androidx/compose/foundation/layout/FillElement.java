// Stand-in for Compose's FillElement modifier (foundation layout, fillMaxWidth/Height/Size).
package androidx.compose.foundation.layout;

public final class FillElement implements B0.o {
    public final String direction;
    public final float fraction;

    public FillElement(String direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }
}
