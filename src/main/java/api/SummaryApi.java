/*
 * Declares summary calls. getSummaryByYear and getSummaryList take an int option id, while
 * getSummary takes its option id as a String.
 */
package api;

import java.util.List;

import app.feed.Holder;
import app.feed.Lines;
import app.feed.NamedOption;
import app.feed.PriceCatalog;
import reactive.core.k_2;

public interface SummaryApi {
    k_2<Holder> getSummaryByYear(int optionId);

    k_2<List<NamedOption>> getSummaryList(int optionId);

    k_2<Lines> getSummaryFilters();


    k_2<PriceCatalog> getSummary(String optionId);
}
