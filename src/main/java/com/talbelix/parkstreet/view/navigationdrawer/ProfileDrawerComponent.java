/*
 * Declares an empty marker interface with no members.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

public interface ProfileDrawerComponent {
}
