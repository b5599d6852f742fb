/*
 * Adapts a WebView provider factory boundary object to the ProviderFactory interface, forwarding
 * each call to the wrapped factory.
 */
package app.webview.compat;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewProviderFactoryAdapter implements ProviderFactory {
    /**
     * Package-visible and not final, so code in this package can swap the factory after
     * construction.
     */
    WebViewProviderFactoryBoundaryInterface webViewProviderFactory;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.webViewProviderFactory = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public String[] getSupportedFeatures() {
        return this.webViewProviderFactory.getSupportedFeatures();
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The converter is fetched from the factory on each call and cast to
        // WebkitToCompatConverterBoundaryInterface through BoundaryCaster.
        return boundary.BoundaryCaster.cast(WebkitToCompatConverterBoundaryInterface.class, this.webViewProviderFactory.getWebkitToCompatConverter());
    }
}
