// Stand-in for Compose's RoundedCornerShape (foundation shape), renamed f0.d_2 by the shrinker.
package f0;

public final class d_2 {
    public final float radius;

    public d_2(float radius) {
        this.radius = radius;
    }
}
