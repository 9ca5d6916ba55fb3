// Stand-in for Jetpack Compose's SnapshotMutableStateImpl (runtime), renamed n0.d0_2 by the shrinker: a write recomposes the hosts that read it.
package n0;

import host.ComposeHostView;

public class d0_2 implements state.StateHolder {
    volatile Object value;

    public d0_2(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposeHostView.stateRead(this);
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        Object previous = value;
        value = newValue;
        if (!java.util.Objects.equals(previous, newValue)) {
            ComposeHostView.stateChanged(this);
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
