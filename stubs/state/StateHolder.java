// Stand-in for Jetpack Compose's MutableState (runtime) under another shrunk name; n0.d0_2 is the one implementation.
package state;

public interface StateHolder extends n0.T_2 {
}
