package app.auth;

/** Hook interface for login flows. */
public interface AuthCallbacks {
    /**
     * Every hook takes the PIN as a plain String.
     */
    boolean isValidPin(String pin);
    void storePin(String pin);
    void clearState();
    void onDestroy();
    void onCancel();
}
