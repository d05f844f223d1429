/*
 * Checked exception for network connection failures, created with no message.
 */
package com.talbelix.data.exception;

public class NetworkConnectionException extends Exception {
    public NetworkConnectionException() {
        super();
    }
}
