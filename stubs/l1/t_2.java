// Stand-in for Compose's FontWeight companion weights (ui-text font), renamed l1.t_2 by the shrinker.
package l1;

public final class t_2 extends t {
    public static final t_2 Z = new t_2(400);
    public static final t_2 d0 = new t_2(500);
    public static final t_2 e0 = new t_2(600);
    public static final t_2 f0 = new t_2(700);

    public t_2(int weight) {
        super(weight);
    }
}
