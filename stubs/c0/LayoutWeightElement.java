// Stand-in for Compose's LayoutWeightElement modifier (foundation layout), made by c0.W_2.
package c0;

public final class LayoutWeightElement implements B0.o {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
