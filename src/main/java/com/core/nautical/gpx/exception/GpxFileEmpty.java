/*
 * Unchecked exception raised when a GPX file has no content.
 */
package com.core.nautical.gpx.exception;

public class GpxFileEmpty extends RuntimeException {

    public GpxFileEmpty() {
        super("Gpx file was empty");
    }
}
