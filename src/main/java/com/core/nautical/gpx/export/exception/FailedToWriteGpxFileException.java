/*
 * Unchecked exception signalling that writing a GPX file failed.
 */
package com.core.nautical.gpx.export.exception;

public class FailedToWriteGpxFileException extends RuntimeException {
    public FailedToWriteGpxFileException() {
        super("Couldn't write gpx file");
    }
}
