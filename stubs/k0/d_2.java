// Stand-in for Compose Material3's ButtonDefaults (ContentPadding), renamed k0.d_2 by the shrinker.
package k0;

public final class d_2 {
    public static final c0.O_2 a = new c0.O_2(24, 8, 24, 8);
}
