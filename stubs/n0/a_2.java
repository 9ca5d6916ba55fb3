// Stand-in for Jetpack Compose's slot-table Anchor (runtime), renamed n0.a_2 by the shrinker; a is the anchored group index.
package n0;

public final class a_2 {
    public int a;

    public a_2(int a) {
        this.a = a;
    }
}
