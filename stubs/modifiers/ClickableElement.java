// Stand-in for the onClick part of Jetpack Compose's clickable modifier element (foundation), read by the host view to click by text.
package modifiers;

public interface ClickableElement {
    Object getOnClick();

    boolean isClickEnabled();
}
