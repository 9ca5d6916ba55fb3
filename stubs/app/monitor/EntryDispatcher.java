// Stand-in for CameraX's capture-callback set that runs each (callback, executor) entry, renamed app.monitor.EntryDispatcher by the shrinker.
package app.monitor;

import app.capture.CaptureItem;
import app.capture.CaptureListener;

import java.util.Map;
import java.util.concurrent.Executor;

public class EntryDispatcher {
    public void dispatch(CaptureItem item, Map.Entry entry) {
        CaptureListener listener = (CaptureListener) entry.getKey();
        ((Executor) entry.getValue()).execute(() -> listener.onCaptureCompleted(item));
    }
}
