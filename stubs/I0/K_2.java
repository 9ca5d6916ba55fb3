// Stand-in for Jetpack Compose's SolidColor brush (ui-graphics), renamed I0.K_2 by the shrinker; a is the Color.
package I0;

public final class K_2 extends w_2 {
    public final long a;

    public K_2(long a) {
        this.a = a;
    }
}
