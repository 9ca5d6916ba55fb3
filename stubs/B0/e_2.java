// Stand-in for Jetpack Compose's BiasAlignment.Vertical (Alignment.Vertical, ui), renamed B0.e_2 by the shrinker.
package B0;

public final class e_2 {
    public final float bias;

    public e_2(float bias) {
        this.bias = bias;
    }
}
