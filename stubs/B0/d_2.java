// Stand-in for Jetpack Compose's BiasAlignment.Horizontal (Alignment.Horizontal, ui), renamed B0.d_2 by the shrinker.
package B0;

public final class d_2 {
    public final float bias;

    public d_2(float bias) {
        this.bias = bias;
    }
}
