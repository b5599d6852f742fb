/*
 * Declares a checked exception with only the default constructor.
 */
package com.core.nautical.billing;

public class Base64DecoderException extends Exception {
    private static final long serialVersionUID = 1L;
}
