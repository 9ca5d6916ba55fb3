// Stand-in for a CameraX camera info (camera id and camera-state LiveData), renamed app.cameraimpl.CameraInfoEntry by the shrinker.
package app.cameraimpl;

public class CameraInfoEntry {
    public final String id;
    public final androidx.lifecycle.C_2 stateData;

    public CameraInfoEntry(String id, androidx.lifecycle.C_2 stateData) {
        this.id = id;
        this.stateData = stateData;
    }

    public String getId() {
        return id;
    }

    public androidx.lifecycle.C_2 getStateData() {
        return stateData;
    }
}
