/*
 * Lists the named steps of the authentication setup flow as enum constants.
 */
package com.talbelix.parkstreet.view.faAuth;

public enum AuthStep {
    PassWord, PhoneNumber, VerifyCode, navigateToSettings;

}
