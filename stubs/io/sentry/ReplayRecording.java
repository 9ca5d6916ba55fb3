// Stand-in for Sentry's ReplayRecording (segment id and the rrweb events payload).
package io.sentry;

import java.util.List;

public class ReplayRecording {
    public Integer segmentId;
    public List<?> payload;
}
