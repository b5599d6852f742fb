/*
 * Returns a new, unconfigured DeletionRequest.Builder from the Android ad services measurement API
 * on each call.
 */
package deletion;

import android.adservices.measurement.DeletionRequest;

public final class DeletionRequestBuilderFactory {

    public static DeletionRequest.Builder newDeletionRequestBuilder() {
        return new DeletionRequest.Builder();
    }
}
