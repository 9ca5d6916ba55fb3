// Stand-in for Compose's FontStyle value box (ui-text font), renamed l1.p by the shrinker.
package l1;

public final class p {
    public final int a;

    public p(int value) {
        this.a = value;
    }
}
