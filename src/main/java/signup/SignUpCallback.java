package signup;

/** Told when the user confirms the sign-up dialog (DialogClickHandler). */
public interface SignUpCallback {
    void onSignUpConfirmed();
}
