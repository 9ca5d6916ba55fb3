// Stand-in for androidx.window's extensions loader (class loader used to reach WindowExtensionsProvider), renamed extensions.ExtensionsLoader by the shrinker.
package extensions;

public class ExtensionsLoader {
    public final ClassLoader classLoader;

    public ExtensionsLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }
}
