/*
 * Carries the common result of a request: a message and two separate error flags, hasError and
 * hasErrors. Several accessors read the same field under different names, and setStatus and
 * setCode write the two flags as well. A subclass that declares setStatus or setCode with another
 * parameter type therefore adds an overload, and the boolean versions here still set the flags.
 */
package app.feed;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    private String message;
    private boolean hasError;
    /**
     * Separate from hasError, and no method here sets one from the other, so code checking for
     * errors may need to read both.
     */
    private boolean hasErrors;

    public BaseResponse() {
    }

    public String getMessage() {
        return message;
    }

    public boolean getHasError() {
        return hasError;
    }

    public boolean isHasError() {
        return hasError;
    }

    public boolean isHasErrors() {
        return hasErrors;
    }

    public boolean getHasErrors() {
        return hasErrors;
    }

    public boolean hasError() {
        return hasError;
    }

    public String getErrorMessage() {
        return message;
    }

    public void setHasError(boolean hasError) {
        this.hasError = hasError;
    }

    public void setHasErrors(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** hasError under the name the detail mapper writes it by. */
    public void setStatus(boolean hasError) {
        this.hasError = hasError;
    }

    /** hasErrors under the name the detail mapper writes it by. */
    public void setCode(boolean hasErrors) {
        this.hasErrors = hasErrors;
    }
}
