/*
 * Single shared holder for pending product lists, pending category lists and a customer summary,
 * each wrapped in a_2; all fields start null.
 */
package app.customer;

import java.util.List;

import app.feed.NamedOption;
import app.license.model.CustomerSummary;

import gf.a_2;

public final class CustomerStore {
    public static final CustomerStore instance = new CustomerStore();
    public a_2<List<NamedOption>> pendingProducts;
    public a_2<CustomerSummary> summary;
    public a_2<List<NamedOption>> pendingCategories;
}
