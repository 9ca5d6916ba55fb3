// Stand-in for Compose's ComposerChangeListWriter (runtime change recording), renamed o0.b_2 by the shrinker.
package o0;

public final class b_2 {
    public a_2 b;
    public boolean e;
}
