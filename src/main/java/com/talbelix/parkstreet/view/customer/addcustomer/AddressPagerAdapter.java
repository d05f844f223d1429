/*
 * Supplies a two-page ViewPager2 of address forms, with both pages built from
 * ShippingAddressFragment. Page 0 is tagged as the shipping address and page 1 as billing. Each
 * new page is kept in a public field so the host can read it back.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class AddressPagerAdapter extends FragmentStateAdapter {

    public enum AddressType {
        SHIPPING_ADDRESS,
        BILLING_ADDRESS
    }

    /**
     * This field and the one below hold the latest fragment made for each page. Each stays null
     * until ViewPager2 asks for that position.
     */
    public ShippingAddressFragment billingFragment;

    public ShippingAddressFragment shippingFragment;

    public AddressPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0: {
                shippingFragment = new ShippingAddressFragment();
                shippingFragment.addressType = AddressType.SHIPPING_ADDRESS;
                Bundle bundle = new Bundle();
                shippingFragment.setArguments(bundle);
                return shippingFragment;
            }
            case 1: {
                billingFragment = new ShippingAddressFragment();
                billingFragment.addressType = AddressType.BILLING_ADDRESS;
                Bundle bundle = new Bundle();
                billingFragment.setArguments(bundle);
                return billingFragment;
            }
            default:
                throw new IllegalArgumentException("Unexpected value: " + position);
        }
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment, since any other position throws.
        return 2;
    }
}
