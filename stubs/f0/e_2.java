// Stand-in for Compose's RoundedCornerShape(Dp) builder (foundation shape), renamed f0.e_2 by the shrinker.
package f0;

public final class e_2 {
    public static d_2 a(float radius) {
        return new d_2(radius);
    }
}
