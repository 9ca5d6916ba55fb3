// Stand-in for Jetpack Compose's ProvidableCompositionLocal (runtime) under another shrunk name.
package runtime;

public class LocalProvider extends n0.P0_2 {
    public LocalProvider(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }
}
