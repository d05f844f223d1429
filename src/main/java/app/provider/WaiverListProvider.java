/*
 * Implements ProfileSource with a UserService and an AccountsPayableCache.
 */
package app.provider;

import app.cache.AccountsPayableCache;
import app.data.CallbackAdapter;
import app.remote.UserService;
import app.transaction.FilterOptions;

public class WaiverListProvider implements ProfileSource {
    public final UserService userService;
    public final AccountsPayableCache cache;

    public WaiverListProvider(UserService userService, AccountsPayableCache cache) {
        this.userService = userService;
        this.cache = cache;
    }

    /**
     * Calls userService.getProfile(), typed here as FilterOptions, and chains it through f with a
     * fresh CallbackAdapter over cache on every call.
     */
    @Override
    public me.k_2<FilterOptions> observeProfile() {
        return userService.getProfile()
                .f(new CallbackAdapter(cache));
    }
}
