// Stand-in for Sentry replay's PersistableLinkedList (the recording events list, persisted under propertyName).
package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.android.replay.ReplayCache;
import java.io.IOException;
import java.util.LinkedList;
import org.json.JSONArray;
import org.json.JSONObject;

public class PersistableLinkedList extends LinkedList<Object> {
    public final String propertyName;

    public PersistableLinkedList(String propertyName) {
        this.propertyName = propertyName;
    }

    public static void b(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
        try {
            JSONObject json = new JSONObject();
            json.put("segment_id", recording.segmentId);
            json.put("payload", new JSONArray(recording.payload));
            cache.persistSegmentValues(list.propertyName, json.toString());
        } catch (IOException | org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
