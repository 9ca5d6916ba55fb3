// Stand-in for Compose Material3's TooltipState (isVisible = b, dismiss), renamed k0.e1_2 by the shrinker.
package k0;

public final class e1_2 {
    public final n0.d0_2 visible = n0.h_2.q(Boolean.FALSE);

    public boolean b() {
        return (Boolean) visible.getValue();
    }

    public void dismiss() {
        visible.setValue(Boolean.FALSE);
    }
}
