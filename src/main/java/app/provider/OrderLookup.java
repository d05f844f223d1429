/*
 * Declares one lookup of OrderPermissions, keyed by a single string.
 */
package app.provider;

import order.OrderPermissions;

public interface OrderLookup {
    me.k_2<OrderPermissions> getPermissions(String str);
}
