/*
 * Unchecked exception signalling a GPX file too large to parse.
 */
package com.core.nautical.gpx.exception;

public class GpxFileTooBig extends RuntimeException {

    public GpxFileTooBig() {
        super("Gpx file is too big to parse");
    }
}
