/*
 * Steps of the login flow, from PIN and fingerprint setup through email confirmation to client
 * selection.
 */
package com.talbelix.parkstreet.view.login.v2;

public enum LoginStep {
    showPinSetup,
    showFingerPrint,
    showNotFingerPrint,
    showKeyguardNotSecured,
    faSetup,
    pinSetup,
    systemSetting,
    confirmEmail,
    changeEmailSuccess,
    onNewAuthentication,
    selectClient;
}
