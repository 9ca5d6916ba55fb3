// Stand-in for Compose's FontSynthesis value box (ui-text font), renamed l1.q by the shrinker.
package l1;

public final class q {
    public final int a;

    public q(int value) {
        this.a = value;
    }
}
