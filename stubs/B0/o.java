// Stand-in for Jetpack Compose's Modifier (ui), renamed B0.o by the shrinker; c is Modifier.then.
package B0;

public interface o extends modifiers.UiModifier {
    default o c(o other) {
        if (other == null || other == l_2.a) {
            return this;
        }
        return new CombinedModifier(this, other);
    }
}
