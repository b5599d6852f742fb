/*
 * Contract for a feature with a non-null name that can report whether it is supported.
 */
package app.webview.compat;

import androidx.annotation.NonNull;

public interface FeatureSupport {
    @NonNull
    String getName();

    boolean isSupported();
}
