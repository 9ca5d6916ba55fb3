// Stand-in for Compose's ClickableElement modifier (foundation clickable), made by Y.y_2.f.
package Y;

public final class ClickableModifier implements B0.o, modifiers.ClickableElement {
    public final boolean enabled;
    public final Z5.a_2 onClick;

    public ClickableModifier(boolean enabled, Z5.a_2 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object getOnClick() {
        return onClick;
    }

    @Override
    public boolean isClickEnabled() {
        return enabled;
    }
}
