// Stand-in for Jetpack Compose's runtime top-level functions (mutableStateOf, LaunchedEffect, Updater.set, updateChangedFlags), renamed n0.h_2 by the shrinker.
package n0;

import kotlin.jvm.functions.Function2;

public final class h_2 {
    // mutableStateOf
    public static d0_2 q(Object value) {
        return new d0_2(value);
    }

    // updateChangedFlags
    public static int x(int flags) {
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        return (flags & ~(0x12492492 | 0x24924924)) | lowBits | (highBits >> 1) | ((lowBits << 1) & highBits);
    }

    // LaunchedEffect(key, block)
    public static void d(Function2 block, Object key, o composer) {
        boolean changed = composer.f(key);
        Object remembered = composer.L();
        if (changed || remembered == j_2.a) {
            composer.f0(new O_2(composer.P, block));
        }
    }

    // Updater.set(value, setter)
    public static void v(Y0.d_2 setter, Object value, o composer) {
        composer.applyToNode(setter, value);
    }

    // Updater.set(compositeKeyHash, SetCompositeKeyHash)
    public static void o(o composer, Integer hash, Y0.d_2 setter) {
        composer.applyToNode(setter, hash);
    }

    // Updater.reconcile(block)
    public static void s(o composer, Y0.c_2 block) {
        composer.applyToNode(block, null);
    }
}
