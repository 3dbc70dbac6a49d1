// Stand-in for androidx emoji2's provider lookup: a content provider for the emoji font action.
package fonts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import java.util.List;

public final class FontProviders {
    /** The config of the first emoji font provider, or null when the device has none. */
    public static emoji.FontConfig create(Context context) {
        List<ResolveInfo> found = context.getPackageManager()
                .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (found.isEmpty()) {
            return null;
        }
        Uri font = Uri.parse("content://" + found.get(0).providerInfo.authority);
        return new emoji.FontConfig(new emoji.FontLoader(context, font));
    }
}
