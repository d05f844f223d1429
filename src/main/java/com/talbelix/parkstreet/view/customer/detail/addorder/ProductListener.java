/*
 * Methodless type; holders receive the adapter through it and cast it back.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

public interface ProductListener {
}
