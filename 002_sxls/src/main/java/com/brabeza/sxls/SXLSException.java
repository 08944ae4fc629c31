package com.brabeza.sxls;

/**
 * Thrown when a CSV file cannot be read or holds a value that is not valid.
 */
public class SXLSException extends Exception {

    public SXLSException(String message) {
        super(message);
    }

    public SXLSException(Exception cause, String message) {
        super(message, cause);
    }
}
