// Stand-in for Jetpack Compose's Composer (runtime) under another shrunk name; n0.o is the one implementation.
package runtime;

public interface Composer {
}
