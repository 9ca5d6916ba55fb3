// Stand-in for emoji2's FontRequestEmojiCompatConfig (its metadata loader).
package app.fontconfig;

import app.emojiloader.MetadataLoader;

public class FontRequestConfig {
    public final MetadataLoader metadataLoader;

    public FontRequestConfig(MetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
