/*
 * Wraps a single Uri, fixed at construction, so it can be passed as one object.
 */
package app.gpx2;

import android.net.Uri;

/**
 * Simply holds a Uri
 */
public class UriHolder {
    private final Uri uri;

    public UriHolder(final Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
