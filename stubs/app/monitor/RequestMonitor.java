// Stand-in for CameraX's camera2 RequestMonitor (list of pending request futures), renamed app.monitor.RequestMonitor by the shrinker.
package app.monitor;

import app.tracking.PendingRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestMonitor {
    public final List<PendingRequest> listeners = Collections.synchronizedList(new ArrayList<>());
}
