/*
 * Declares an empty public interface with no members to implement.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

public interface AddProductContentNavigation {
}
