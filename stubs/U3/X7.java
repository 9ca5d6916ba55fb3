// Stand-in for Compose's Font(resId, weight) builder (ui-text ResourceFont), renamed U3.X7 by the shrinker.
package U3;

public final class X7 {
    public static l1.y_2 a(int resId, l1.t_2 weight) {
        return new l1.y_2(resId, weight);
    }
}
