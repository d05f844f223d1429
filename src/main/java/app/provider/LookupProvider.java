package app.provider;

import app.model.Lookups;

/** Source of the order lookups (filter options of the orders screens). */
public interface LookupProvider {
    me.k_2<Lookups> getLookups(String str);
}
