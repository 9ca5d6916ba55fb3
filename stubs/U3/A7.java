// Stand-in for kotlin.ranges.RangesKt.coerceIn(double, min, max), renamed U3.A7 by the shrinker.
package U3;

public final class A7 {
    public static double a(double value, double min, double max) {
        return compat.MathUtilsKt.coerceIn(value, min, max);
    }
}
