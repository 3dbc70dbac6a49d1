// Stand-in for androidx emoji2's startup initializer: it supplies the context of the font lookup.
package startup;

public final class EmojiInitializer {
    public final android.content.Context context;

    public EmojiInitializer(android.content.Context context) {
        this.context = context;
    }
}
