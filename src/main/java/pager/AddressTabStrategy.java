/*
 * Gives each address tab its title through the hosting fragment's strings.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.parkstreet.R;

/**
 * Titles the add-customer form's address tabs in AddressPagerAdapter's order: page 0 shipping,
 * page 1 billing.
 */
public class AddressTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final Fragment fragment;

    public AddressTabStrategy(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Any position other than 0 gets the billing title. getString needs the fragment attached
        // to a context.
        tab.setText(fragment.getString(position == 0 ? R.string.shipping_address : R.string.billing_address));
    }
}
