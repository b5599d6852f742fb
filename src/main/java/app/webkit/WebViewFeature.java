/*
 * Reports whether a named WebView feature is supported by passing the string to
 * WebViewFeatureInternal.
 */
package app.webkit;

import androidx.annotation.NonNull;
import androidx.webkit.internal.WebViewFeatureInternal;

public class WebViewFeature {

    public static boolean isFeatureSupported(@NonNull String str) {
        return WebViewFeatureInternal.isSupported(str);
    }
}
