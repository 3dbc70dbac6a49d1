// Stands in for Flutter's localization plugin: the app context and locale parsing.
package hd;

import android.content.Context;
import java.util.Locale;

public class a_2 {
    public final Context b;

    public a_2(Context b) {
        this.b = b;
    }

    public static Locale a(String localeTag) {
        return Locale.forLanguageTag(localeTag.replace('_', '-'));
    }
}
