package app.util;

import android.content.Context;

import com.core.nautical.NauticalCoreApplication;

/**
 * Converts Android string resource identifiers to texts using the application context.
 */
public class AppContextResources {

    private static Context applicationContext() {
        return NauticalCoreApplication.getInstance().getApplicationContext();
    }

    /**
     * Resolves the text through the application context, so no Activity is needed. An unknown id
     * throws Resources.NotFoundException.
     */
    public static String getString2(int id) {
        return applicationContext().getString(id);
    }
}
