// Stand-in for Compose's FontWeight (ui-text font), renamed l1.t by the shrinker (l1.t_2 carries the named weights).
package l1;

public class t {
    public final int weight;

    public t(int weight) {
        this.weight = weight;
    }
}
