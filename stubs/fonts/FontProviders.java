// Stand-in for androidx emoji2's provider lookup: a system content provider for the emoji font action.
package fonts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class FontProviders {
    /** The config of the first system emoji font provider, or null when the device has none. */
    public static emoji.FontConfig create(Context context) {
        Intent action = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        for (ResolveInfo info : context.getPackageManager().queryIntentContentProviders(action, 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider != null && (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                Uri font = new Uri.Builder().scheme("content").authority(provider.authority).build();
                return new emoji.FontConfig(new emoji.FontLoader(context, font));
            }
        }
        return null;
    }
}
