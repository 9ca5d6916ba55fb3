// Stand-in for emoji2's EmojiCompat.MetadataRepoLoader.
package app.emojiloader;

public interface MetadataLoader {
    void load(LoaderCallback callback);
}
