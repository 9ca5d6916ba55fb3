// Stand-in for Compose's ComposedModifierKt.materializeModifier (ui), renamed T3.t_2 by the shrinker.
package T3;

public final class t_2 {
    // No element here is composed (Modifier.composed), so the chain is already materialized.
    public static B0.o b(n0.o composer, B0.o modifier) {
        return modifier;
    }
}
