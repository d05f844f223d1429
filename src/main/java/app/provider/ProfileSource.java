package app.provider;

import app.transaction.FilterOptions;

/** Source of the profile's filter options. */
public interface ProfileSource {
    me.k_2<FilterOptions> observeProfile();
}
