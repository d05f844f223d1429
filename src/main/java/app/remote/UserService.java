/*
 * Declares getProfile, returning FilterOptions, and getUser, returning TransactionList.
 */
package app.remote;

import app.transaction.FilterOptions;
import app.transaction.TransactionList;

public interface UserService {
    me.k_2<FilterOptions> getProfile();

    me.k_2<TransactionList> getUser(String user);
}
