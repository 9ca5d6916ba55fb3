// Stand-in for Jetpack Compose's ProvidableCompositionLocal (staticCompositionLocalOf), renamed n0.P0_2 by the shrinker.
package n0;

public class P0_2 extends y_2 {
    public final kotlin.jvm.functions.Function0 defaultFactory;
    Object defaultValue;
    boolean resolved;

    public P0_2(kotlin.jvm.functions.Function0 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    @Override
    public synchronized Object defaultValue() {
        if (!resolved) {
            defaultValue = defaultFactory.invoke();
            resolved = true;
        }
        return defaultValue;
    }
}
