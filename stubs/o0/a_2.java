// Stand-in for Compose's ChangeList (runtime change recording), renamed o0.a_2 by the shrinker.
package o0;

public final class a_2 {
}
