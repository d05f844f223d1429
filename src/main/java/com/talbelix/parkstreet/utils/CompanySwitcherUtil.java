/*
 * Helpers over company and client lists. One searches navigation groups and their items for a
 * name. One restores a remembered client as the only enabled product entry. One moves the enabled
 * flag in the application-wide list to a requested client code. The last two change the enabled
 * flags of the given objects in place, and checkClientAndChange also hands the changed list back
 * to foregroundStatusList.
 */
package com.talbelix.parkstreet.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.talbelix.parkstreet.AndroidApplication;

import java.util.List;

import app.cache.PreferencesCleaner;
import app.drawer.NavigationMenuGroup;
import app.drawer.NavigationMenuItem;
import app.feed.ProductDataResponse;

public class CompanySwitcherUtil {

    /**
     * Checks whether the company list contains a client with the given name.
     *
     * @param groups     the list of company/group navigation menu items
     * @param clientName the name to match (case-insensitive)
     * @return {@code true} if a matching client exists
     */
    public static boolean hasClientNamed(List<NavigationMenuGroup> groups,
                                         String clientName) {
        // A match on a group's own name returns before its items are checked, and groups with null
        // items can only match by name.
        for (NavigationMenuGroup group : groups) {
            if (group.name.equalsIgnoreCase(clientName)) {
                return true;
            }

            if (group.items != null) {
                for (NavigationMenuItem item : group.items) {
                    if (item.getTitle().equalsIgnoreCase(clientName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Checks whether default client is available in preference and enables it in the
     * respective product list
     *
     * @param productDataResponse The product list data
     * @param preferencesCleaner  The preference holding the default client data
     */
    public static void rememberSelectedClient(ProductDataResponse productDataResponse,
                                              PreferencesCleaner preferencesCleaner) {
        final ProductDataResponse.ProductGroup productGroup = productDataResponse.getData();

        if (null == productGroup || null == productGroup.details) {
            return;
        }

        // All three conditions must hold: rememberMe is true, pUSer equals 1 and rememberMeClient
        // is non-empty; otherwise the list is left untouched.
        if (preferencesCleaner.preferences.getBoolean("rememberMe", false)) {
            if (preferencesCleaner.preferences.getInt("pUSer", 0) == 1) {
                if (!TextUtils.isEmpty(
                        preferencesCleaner.preferences.getString("rememberMeClient", null))) {
                    int selectedClientIndex = -1;

                    // Every entry is disabled while the loop keeps the last index that was enabled
                    // or matched the code, so a later enabled entry outranks an earlier match.
                    // Example: with [A enabled, B, C] and code B the index ends at 1, enabling B;
                    // with code D it ends at 0, keeping A.
                    for (int i = 0; i < productGroup.details.size(); i++) {
                        final ProductDataResponse.ProductDetails productDetails =
                                productGroup.details.get(i);

                        if (productDetails.enabled) {
                            selectedClientIndex = i;
                        }

                        if (productDetails.code.equals(
                                preferencesCleaner.preferences.getString("rememberMeClient", null))) {
                            selectedClientIndex = i;
                        }
                        productDetails.enabled = false;
                    }
                    // This is skipped when no entry was enabled and none matched, which leaves
                    // every entry disabled.
                    if (selectedClientIndex != -1) {
                        productGroup.details.get(selectedClientIndex).enabled = true;
                    }
                }
            }
        }
    }

    @Keep
    public static ProductDataResponse.ProductDetails checkClientAndChange(Activity activity, String clientCode) {
        if (activity != null && !activity.isFinishing()) {
            final List<ProductDataResponse.ProductDetails> productDetailsList = ((AndroidApplication) activity.getApplicationContext()).foregroundStatusList.d();
            if (productDetailsList != null && !productDetailsList.isEmpty()) {
                // -1 marks "not found" for both the current client and the requested client.
                int activeClientIndex = -1;
                int newActiveClientIndex = -1;
                for (int i = 0; i < productDetailsList.size(); i++) {
                    final ProductDataResponse.ProductDetails productDetails = productDetailsList.get(i);
                    if (productDetails.enabled) {
                        activeClientIndex = i;
                    }
                    if (!TextUtils.isEmpty(productDetails.code) && !TextUtils.isEmpty(clientCode) && productDetails.code.equals(clientCode)) {
                        newActiveClientIndex = i;
                    }
                }
                // Null is returned when either index is missing or the requested client is already
                // active, so flags change only on a real switch.
                if (activeClientIndex != -1 && newActiveClientIndex != -1 && activeClientIndex != newActiveClientIndex) {
                    productDetailsList.get(activeClientIndex).enabled = false;
                    productDetailsList.get(newActiveClientIndex).enabled = true;

                    ((AndroidApplication) activity.getApplicationContext()).foregroundStatusList.i(productDetailsList);

                    return productDetailsList.get(newActiveClientIndex);
                }
            }
        }
        return null;
    }
}
