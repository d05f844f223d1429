/*
 * Hosts the content-detail fragment in a toolbar screen and hands it the product list carried in
 * the launching intent under "product_data".
 */
package com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import java.util.List;

import app.feed.ReportEnvelope;

public class InternationalContentDetailActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        InternationalContentDetailFragment internationalContentDetailFragment = new InternationalContentDetailFragment();

        // The cast is unchecked; if the extra is absent the field stays null, and the fragment
        // then fills neither rows nor totals.
        internationalContentDetailFragment.products = (List<ReportEnvelope.ProductRecord>) getIntent().getSerializableExtra("product_data");
        return internationalContentDetailFragment;
    }
}
