/*
 * Wraps a WebSettings boundary interface in androidx's WebSettingsAdapter and adds no behaviour of
 * its own.
 */
package app.webview.compat;

import androidx.webkit.internal.WebSettingsAdapter;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

public class WebSettingsProvider extends WebSettingsAdapter {
    public WebSettingsProvider(WebSettingsBoundaryInterface boundaryInterface) {
        super(boundaryInterface);
    }
}
