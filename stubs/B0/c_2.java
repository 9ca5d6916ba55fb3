// Stand-in for Jetpack Compose's Alignment.Companion (ui), renamed B0.c_2 by the shrinker.
package B0;

public final class c_2 {
    public static final Alignment Z = new Alignment(0f, 0f);
    public static final e_2 h0 = new e_2(-1f);
    public static final e_2 i0 = new e_2(0f);
    public static final d_2 j0 = new d_2(-1f);
}
