/*
 * Sets WebView force-dark options. It uses the framework call where the platform supports it,
 * otherwise the WebView provider, and throws when neither supports the feature.
 */
package app.webkit;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.webkit.internal.WebViewFeatureInternal;

import app.webview.compat.WebSettingsProvider;
import app.webview.compat.WebViewProviderFactory;

public class WebSettingsCompat {

    /**
     * Asks the factory for a new settings provider on every call rather than caching one.
     */
    private static WebSettingsProvider getProvider(WebSettings webSettings) {
        return WebViewProviderFactory.getFactory().createWebSettingsProvider(webSettings);
    }

    /**
     * Checks run in order: the framework API first, then WebView support; when neither holds, an
     * UnsupportedOperationException is thrown.
     */
    public static void setForceDark(@NonNull WebSettings webSettings, int i) {
        WebViewFeatureInternal webViewFeatureInternal = WebViewFeatureInternal.FORCE_DARK;
        if (webViewFeatureInternal.isSupportedByFramework()) {
            webSettings.setForceDark(i);
        } else if (!webViewFeatureInternal.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        } else {
            getProvider(webSettings).setForceDark(i);
        }
    }

    /**
     * Unlike setForceDark, this has no framework path: it only works when the WebView itself
     * supports the strategy feature.
     */
    public static void setForceDarkStrategy(@NonNull WebSettings webSettings, int i) {
        if (!WebViewFeatureInternal.FORCE_DARK_STRATEGY.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        getProvider(webSettings).setForceDarkStrategy(i);
    }
}
