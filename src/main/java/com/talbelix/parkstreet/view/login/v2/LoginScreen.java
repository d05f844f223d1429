/*
 * Screens of the login flow; the verify-account fragment sets Login when the user cancels.
 */
package com.talbelix.parkstreet.view.login.v2;

public enum LoginScreen {
    Login,
    SignUp,
    VerifyAccount,
    ResetPassword,
    ConfirmEmail,
    verifyCode(),;
}
