// Stand-in for emoji2's EmojiCompat.MetadataRepoLoaderCallback.
package app.emoji;

public interface EmojiLoadCallback {
    void onLoaded(Object metadataRepo);

    void onFailed(Throwable throwable);
}
