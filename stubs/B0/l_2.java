// Stand-in for Jetpack Compose's Modifier.Companion, the empty modifier (ui), renamed B0.l_2 by the shrinker.
package B0;

public final class l_2 implements o {
    public static final l_2 a = new l_2();

    @Override
    public o c(o other) {
        return other == null ? this : other;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
