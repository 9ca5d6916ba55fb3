// Stand-in for Sentry replay's ReplayCache: segment values persisted to the replay folder's .ongoing_segment file.
package io.sentry.android.replay;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ReplayCache {
    public final File replayCacheDir;

    public ReplayCache(File replayCacheDir) {
        this.replayCacheDir = replayCacheDir;
    }

    public void persistSegmentValues(String key, String value) throws IOException {
        File file = new File(replayCacheDir, ".ongoing_segment");
        Properties props = new Properties();
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                props.load(in);
            }
        }
        if (value == null) props.remove(key); else props.setProperty(key, value);
        replayCacheDir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // Properties.store writes a date comment line and escapes characters, unlike Sentry,
            // which writes plain key=value lines.
            props.store(out, null);
        }
    }
}
