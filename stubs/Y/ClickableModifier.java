// Stand-in for Compose's ClickableElement modifier (foundation clickable), made by Y.y_2.f.
package Y;

import kotlin.jvm.functions.Function0;

/**
 * Keeps only enabled and onClick of Compose's clickable parameters.
 */
public final class ClickableModifier implements B0.o, modifiers.ClickableElement {
    public final boolean enabled;
    public final Function0 onClick;

    public ClickableModifier(boolean enabled, Function0 onClick) {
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
