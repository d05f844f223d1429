/*
 * Declares one call that takes no arguments and yields LookupData.
 */
package app.provider;

import app.response.LookupData;

public interface OrderSummaryLookup {
    me.k_2<LookupData> getLookupData();
}
