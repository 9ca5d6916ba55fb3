// Stand-in for kotlin.ranges.RangesKt.coerceIn(double, min, max), renamed compat.MathUtilsKt by the shrinker.
package compat;

public class MathUtilsKt {
    public static double coerceIn(double value, double min, double max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
