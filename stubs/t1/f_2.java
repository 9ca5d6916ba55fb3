// Stand-in for Compose's Dp.compareTo (ui-unit), renamed t1.f_2 by the shrinker.
package t1;

public final class f_2 {
    public static int a(float a, float b) {
        return Float.compare(a, b);
    }
}
