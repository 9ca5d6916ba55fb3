// Stand-in for Compose's ResourceFont (ui-text font), renamed l1.y_2 by the shrinker.
package l1;

public final class y_2 {
    public final int resId;
    public final t weight;

    public y_2(int resId, t weight) {
        this.resId = resId;
        this.weight = weight;
    }
}
