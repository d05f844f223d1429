/*
 * Turns server filter options into the app's Filters: five option lists, the view-by choices, and
 * which view-by choice is active by default.
 */
package app.mapper;

import java.util.ArrayList;
import java.util.List;

import app.feed.Filters;
import app.model.filter.Defaults;
import app.model.filter.FilterOptions;
import app.model.filter.ViewByOption;
import app.base.FieldInfo;

public class ShipmentMapper extends FieldInfo {

    public final com.google.gson.Gson gson;

    public ShipmentMapper() {
        super(18);
        gson = new com.google.gson.Gson();
        jsonConverter = gson;
    }

    public Filters mapShipment(FilterOptions item) {
        // A null input gives null here, not an empty Filters.
        if (item != null) {
            Filters expense = new Filters();
            // The source lists land in differently named fields: brands in clients, inventory
            // products in countries, location groups in ports, sub-brands in carriers and
            // sub-brand products in states.
            expense.clients = mapOptions(item.getBrands());
            expense.countries = mapOptions(item.getInventoryProducts());
            expense.ports = mapOptions(item.getLocationGroups());
            expense.carriers = mapOptions(item.getSubBrands());
            expense.states = mapOptions(item.getSubBrandProducts());

            List<ViewByOption> items = item.getViewByOptions();
            List<Filters.FilterOption> list = new ArrayList<>();
            // A null or empty view-by list leaves options empty, so no option can be marked
            // active.
            if (items != null && !items.isEmpty()) {
                for (ViewByOption i : items) {
                    Filters.FilterOption l = new Filters.FilterOption();
                    l.code = i.getKey();
                    l.name = i.getName();
                    l.description = i.getDescription();
                    list.add(l);
                }
            }
            expense.options = list;

            // Mark the option matching the default view as active
            Defaults defaults = item.getDefaults();
            if (defaults != null) {
                String viewBy = defaults.getViewBy();
                for (Filters.FilterOption ll : expense.options) {
                    // Only the first option whose key equals the default viewBy is marked. Every
                    // option key must be non-null, since equals is called on it.
                    if (ll.code.equals(viewBy)) {
                        ll.active = true;
                        break;
                    }
                }
            }

            return expense;
        }
        return null;
    }

}
