// Stand-in for Jetpack Compose's PopupLayout (ui window): the parent coordinates it anchors to and its content size.
package popup;

public final class PopupHost {
    public coordinates.Coordinates anchor;
    public Object popupContentSize;

    public static coordinates.Coordinates anchorOf(PopupHost host) {
        return host.anchor;
    }
}
