/*
 * Holds the ItemLookup given at construction in a public final field and does nothing else.
 */
package app.provider;

import app.remote.ItemLookup;

public class AddressProvider {
    public final ItemLookup itemLookup;

    public AddressProvider(ItemLookup itemLookup) {
        this.itemLookup = itemLookup;
    }
}
