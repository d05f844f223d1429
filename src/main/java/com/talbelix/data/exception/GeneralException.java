/*
 * Checked exception whose message is whatever string the caller passes in.
 */
package com.talbelix.data.exception;

public class GeneralException extends Exception {
    public GeneralException(String throwable) {
        super(throwable);
    }
}
