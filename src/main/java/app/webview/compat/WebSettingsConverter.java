/*
 * Turns platform WebSettings into the support library's settings wrapper by passing them through a
 * converter supplied at construction.
 */
package app.webview.compat;

import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebSettingsConverter {
    private final WebkitToCompatConverterBoundaryInterface converter;

    public WebSettingsConverter(WebkitToCompatConverterBoundaryInterface webkitToCompatConverterBoundaryInterface) {
        this.converter = webkitToCompatConverterBoundaryInterface;
    }

    @NonNull
    public WebSettingsProvider convertSettings(WebSettings webSettings) {
        // Each call asks the converter anew, casts its result to WebSettingsBoundaryInterface
        // through BoundaryCaster, and wraps it in a new WebSettingsProvider.
        return new WebSettingsProvider(boundary.BoundaryCaster.cast(WebSettingsBoundaryInterface.class, this.converter.convertSettings(webSettings)));
    }
}
