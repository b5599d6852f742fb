/*
 * getFactory builds a new factory on every call, around the converter that
 * WebViewGlueCommunicator's factory supplies. createWebSettingsProvider then passes each
 * WebSettings to that WebSettingsConverter and returns its provider.
 */
package app.webview.compat;

import android.webkit.WebSettings;

import androidx.webkit.internal.WebViewGlueCommunicator;

/** Hands out settings providers through the installed WebView's compat converter. */
public class WebViewProviderFactory {
    private final WebSettingsConverter converter;

    WebViewProviderFactory(WebSettingsConverter converter) {
        this.converter = converter;
    }

    public static WebViewProviderFactory getFactory() {
        return new WebViewProviderFactory(new WebSettingsConverter(WebViewGlueCommunicator.getFactory().getWebkitToCompatConverter()));
    }

    public WebSettingsProvider createWebSettingsProvider(WebSettings webSettings) {
        return converter.convertSettings(webSettings);
    }
}
