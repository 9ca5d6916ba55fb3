// Stand-in for the capture-result listener FocusMeteringControl registers for one focus request, renamed app.camera2.FocusResultListener by the shrinker.
package app.camera2;

public class FocusResultListener {
    public final FocusMeteringController controller;
    public final boolean isAutoFocus;
    public final long sessionUpdateId;

    public FocusResultListener(FocusMeteringController controller, boolean isAutoFocus, long sessionUpdateId) {
        this.controller = controller;
        this.isAutoFocus = isAutoFocus;
        this.sessionUpdateId = sessionUpdateId;
    }
}
