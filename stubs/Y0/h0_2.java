// Stand-in for Jetpack Compose's NodeCoordinator (ui layout coordinates), renamed Y0.h0_2 by the shrinker.
package Y0;

public class h0_2 implements coordinates.Coordinates {
    public boolean attached;

    @Override
    public boolean isAttached() {
        return attached;
    }
}
