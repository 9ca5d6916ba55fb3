// Stand-in for Compose's SizeKt (foundation layout: fillMaxWidth, height, size), renamed b_2 by the shrinker.
package androidx.compose.foundation.layout;

public final class b_2 {
    public static final FillElement a = new FillElement("Horizontal", 1f);

    // height
    public static B0.o b(B0.o modifier, float height) {
        return modifier.c(new SizeElement(Float.NaN, height));
    }

    // size
    public static B0.o c(B0.o modifier, float size) {
        return modifier.c(new SizeElement(size, size));
    }
}
