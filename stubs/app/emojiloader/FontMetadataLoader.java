// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader: fetches the font file from the provider on the executor.
package app.emojiloader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final String authority;
    public final String query;

    public FontMetadataLoader(Context context, String authority, String query) {
        this.context = context;
        this.authority = authority;
        this.query = query;
    }

    @Override
    public void load(LoaderCallback callback) {
        Executor current;
        synchronized (lock) {
            current = executor;
        }
        // Needs executor set; emoji2 makes a background executor when none was given.
        current.execute(() -> {
            Uri base = new Uri.Builder().scheme("content").authority(authority).build();
            try (Cursor cursor = context.getContentResolver().query(base, new String[]{"file_id"}, "query = ?", new String[]{query}, null)) {
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new RuntimeException("fetchFonts failed: no font for " + query);
                }
                Uri file = ContentUris.withAppendedId(base.buildUpon().appendPath("file").build(), cursor.getLong(0));
                try (InputStream in = context.getContentResolver().openInputStream(file)) {
                    // Passes raw font bytes; emoji2 passes a MetadataRepo built from the font.
                    callback.onLoaded(ByteBuffer.wrap(in.readAllBytes()));
                }
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
