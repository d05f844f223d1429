/*
 * Enum holding a single email registration status constant, emailRegistered.
 */
package com.talbelix.parkstreet.view.login.v2;

public enum EmailRegistrationStatus {
    emailRegistered;
}
