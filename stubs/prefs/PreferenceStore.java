// Stand-in for a preferences store backed by one file: its executor and the write of its values to the file.
package prefs;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import org.json.JSONObject;

public class PreferenceStore {
    public final File file;
    public final Executor executor;
    public final Map<String, Object> values = new LinkedHashMap<>();

    public PreferenceStore(File file, Executor executor) {
        this.file = file;
        this.executor = executor;
    }

    public Executor executor() {
        return executor;
    }

    public void writeToFile() throws IOException {
        String text;
        synchronized (values) {
            text = new JSONObject(values).toString();
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
