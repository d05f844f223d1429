/*
 * Names the ways an authentication setup screen can be left.
 */
package com.talbelix.parkstreet.view.faAuth;

public enum AuthExitAction {
    NotNow, Cancel, Completed, Back;

}
