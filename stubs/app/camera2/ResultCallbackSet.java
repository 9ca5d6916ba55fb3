// Stand-in for CameraX's Camera2CameraControlImpl.CameraControlSessionCallback (the set of capture-result listeners).
package app.camera2;

import java.util.HashSet;

public class ResultCallbackSet {
    public final HashSet<Object> listeners = new HashSet<>();
}
