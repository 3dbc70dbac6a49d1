// Stand-in for androidx emoji2's font-provider config: it carries the font loader.
package emoji;

public final class FontConfig {
    public final FontLoader loader;

    public FontConfig(FontLoader loader) {
        this.loader = loader;
    }
}
