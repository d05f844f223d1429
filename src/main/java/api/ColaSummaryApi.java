/*
 * Declares filter, type and summary reads. Filters and types share ReportBundle, and k_2 is taken
 * from package me.
 */
package api;

import app.feed.OrderPage;
import app.feed.ReportBundle;
import me.k_2;

public interface ColaSummaryApi {
    k_2<ReportBundle> getColaFilters();

    k_2<ReportBundle> getColaTypes();


    k_2<OrderPage> colaSummary(String clientId);

}
