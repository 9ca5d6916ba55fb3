// Stand-in for the Flutter camera plugin's holder of the activity used to reach the CameraManager, renamed camera.CameraHost by the shrinker.
package camera;

import android.app.Activity;

public class CameraHost {
    public final Activity activity;

    public CameraHost(Activity activity) {
        this.activity = activity;
    }
}
