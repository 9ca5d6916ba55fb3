// Stand-in for a Jetpack Compose node that observes its size (ui): size is a state holding a units.PackedSize.
package sizing;

public final class SizeController {
    public final state.StateValue size;
    public final SizeHandler handler;

    public SizeController(state.StateValue size, SizeHandler handler) {
        this.size = size;
        this.handler = handler;
    }
}
