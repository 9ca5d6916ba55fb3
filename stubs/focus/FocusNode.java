// Stand-in for Jetpack Compose's focus modifier node (ui): pending holds a scheduled invalidation.
package focus;

public abstract class FocusNode extends B0.n_2 {
    public Object pending;
}
