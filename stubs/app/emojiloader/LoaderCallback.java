// Stand-in for emoji2's EmojiCompatInitializer loader callback: forwards the result, then shuts the executor down.
package app.emojiloader;

import app.emoji.EmojiLoadCallback;
import java.util.concurrent.ThreadPoolExecutor;

public class LoaderCallback implements EmojiLoadCallback {
    public final EmojiLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(EmojiLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadataRepo) {
        try {
            callback.onLoaded(metadataRepo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
