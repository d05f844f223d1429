/*
 * Declares summary filter, type and detail reads, using the k_2 type from package me.
 */
package api;

import app.feed.Filters;
import app.feed.Stock;
import me.k_2;

public interface SummaryDataApi {
    k_2<Filters> getSummaryFilters2();

    k_2<Filters> getSummaryTypes();

    k_2<Stock> getSummary(String id);
}
