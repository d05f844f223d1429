/*
 * Declares a lookup that yields a PermissionsResponse stream for an id.
 */
package app.remote;

import app.response.PermissionsResponse;
import reactive.core.k_2;

public interface ItemLookup {

  k_2<PermissionsResponse> fetchItem(String id);
}
