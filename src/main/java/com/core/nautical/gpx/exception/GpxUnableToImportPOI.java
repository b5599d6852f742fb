/*
 * Unchecked exception raised when waypoints cannot be imported from GPX.
 */
package com.core.nautical.gpx.exception;

public class GpxUnableToImportPOI extends RuntimeException {
    public GpxUnableToImportPOI() {
        super("Unable to import waypoints from GPX files");
    }
}
