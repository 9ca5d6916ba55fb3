// Stand-in for Compose's rememberSaveable (runtime-saveable), renamed y0.g by the shrinker.
package y0;

import kotlin.jvm.functions.Function0;

public final class g {
    // Remembers init's value in the composition (there is no saved instance state to restore from).
    public static Object b(Object[] inputs, Saver saver, Function0 init, n0.o composer, int changed) {
        boolean changedKeys = false;
        for (Object input : inputs) {
            changedKeys |= composer.f(input);
        }
        Object remembered = composer.L();
        if (changedKeys || remembered == n0.j_2.a) {
            remembered = init.invoke();
            composer.f0(remembered);
        }
        return remembered;
    }
}
