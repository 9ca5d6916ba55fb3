// Stand-in for FocusMeteringControl's scheduled focus timeout (kind 0) and auto-cancel (kind 1) tasks, renamed app.camera2.FocusTimeoutTask by the shrinker.
package app.camera2;

import app.cameraimpl.CameraOperationCanceledException;
import app.futures.ResultCompleter;

public class FocusTimeoutTask implements Runnable {
    public final FocusMeteringController controller;
    public final long sequence;
    public final int kind;

    public FocusTimeoutTask(FocusMeteringController controller, long sequence, int kind) {
        this.controller = controller;
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public void run() {
        FocusMeteringController c = controller;
        synchronized (c) {
            // A newer focus request makes this task stale.
            if (c.focusSequence != sequence) {
                return;
            }
            ResultCompleter completer = c.runningCompleter;
            c.runningCompleter = null;
            if (kind == 0) {
                // Timeout: focus did not lock in time; the result reports no success.
                c.timeoutFuture = null;
                if (completer != null) {
                    completer.complete(Boolean.FALSE);
                }
                return;
            }
            // Auto-cancel: drops the regions and the listener as cancelFocusAndMetering does.
            c.autoCancelFuture = null;
            if (completer != null) {
                completer.fail(new CameraOperationCanceledException("Cancelled by cancelFocusAndMetering()"));
            }
            c.cameraControl.resultCallback.listeners.remove(c.resultListener);
            c.resultListener = null;
            c.afRects = FocusMeteringController.EMPTY_RECTANGLES;
            c.aeRects = FocusMeteringController.EMPTY_RECTANGLES;
            c.awbRects = FocusMeteringController.EMPTY_RECTANGLES;
            c.afTriggered = false;
            c.cameraControl.updateSessionConfig();
        }
    }
}
