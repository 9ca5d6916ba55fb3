// Stand-in for Compose's IntSize equality (ui-unit), renamed t1.k_2 by the shrinker.
package t1;

public final class k_2 {
    public static boolean a(long a, long b) {
        return a == b;
    }
}
