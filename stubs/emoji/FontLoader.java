// Stand-in for androidx emoji2's font loader: reads the provider's font on the executor set under lock.
package emoji;

import android.content.Context;
import android.net.Uri;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * emoji2 creates its own executor when none is set; this stub requires one before load.
 */
public final class FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final Uri font;

    public FontLoader(Context context, Uri font) {
        this.context = context;
        this.font = font;
    }

    public void load(LoadCallback callback) {
        Executor runOn;
        synchronized (lock) {
            runOn = executor;
        }
        runOn.execute(() -> {
            byte[] bytes;
            try (InputStream in = context.getContentResolver().openInputStream(font)) {
                bytes = in.readAllBytes();
            } catch (Throwable t) {
                callback.onFailed(t);
                return;
            }
            callback.onLoaded(bytes);
        });
    }
}
