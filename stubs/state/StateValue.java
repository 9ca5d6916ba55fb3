// Stand-in for Jetpack Compose's State (runtime): a value read by composition.
package state;

public interface StateValue {
    Object getValue();
}
