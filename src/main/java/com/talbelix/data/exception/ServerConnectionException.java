/*
 * Checked exception for server connection failures, created with no message.
 */
package com.talbelix.data.exception;

public class ServerConnectionException extends Exception {
    public ServerConnectionException() {
        super();
    }
}
