/*
 * Hosts the customer review screen, returning a new CreateCustomerReviewFragment as the toolbar
 * activity's content fragment.
 */
package com.talbelix.parkstreet.view.customer.addcustomer;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

public class CreateCustomerReviewActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        return new CreateCustomerReviewFragment();
    }
}
