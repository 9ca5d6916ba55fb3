// Stand-in for Compose's graphics-layer alpha modifier (ui draw), made by F0.h_2.a.
package F0;

public final class AlphaElement implements B0.o {
    public final float alpha;

    public AlphaElement(float alpha) {
        this.alpha = alpha;
    }
}
