/*
 * Builds a context whose strings and layout direction follow a given locale: wrap copies another
 * context's configuration, sets the locale on the copy and wraps the context made from it.
 */
package metro.amateurapps.com.cairometro.base;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * A context whose resources resolve in the given language.
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, Locale locale) {
        // Copying the configuration keeps the source context's own resources in their locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
