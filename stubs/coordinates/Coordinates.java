// Stand-in for Jetpack Compose's LayoutCoordinates (ui).
package coordinates;

public interface Coordinates {
    boolean isAttached();
}
