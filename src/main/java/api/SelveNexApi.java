/*
 * Declares filter, type, detail and summary calls using k_2 from package me. Filters and types
 * share the Lookups result.
 */
package api;

import app.feed.ItemPage;
import app.feed.Lookups;
import app.feed.WaiverResponse;
import me.k_2;

public interface SelveNexApi {

    k_2<Lookups> getSelveNexFilters();

    k_2<Lookups> getSelveNexTypes();


    k_2<WaiverResponse> selveNexDetail(String id);

    k_2<ItemPage> selveNexSummary(String id);

}
