// Stand-in for Compose's SizeElement modifier (foundation layout, size/height); NaN leaves a side unset.
package androidx.compose.foundation.layout;

public final class SizeElement implements B0.o {
    public final float width;
    public final float height;

    public SizeElement(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
