// Stand-in for Jetpack Compose's MutableState (runtime), renamed n0.T_2 by the shrinker.
package n0;

public interface T_2 extends state.StateValue {
    void setValue(Object value);
}
