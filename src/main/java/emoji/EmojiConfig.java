package emoji;

/** Emoji configuration: the loader of the font metadata. */
public final class EmojiConfig {
    /**
     * Fixed per config; loading runs on the loader's own executor.
     */
    public final FontMetadataLoader metadataLoader;

    public EmojiConfig(FontMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
