/*
 * Unchecked exception carrying a caller-supplied message for a failed GPX check.
 */
package com.core.nautical.gpx.exception;

public class GpxValidationError extends RuntimeException {
    public GpxValidationError(String message) {
        super(message);
    }
}
