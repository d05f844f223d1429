/*
 * Hosts a FenbeRenContentDetailFragment and hands it the product line list carried in the
 * launching intent.
 */
package com.talbelix.parkstreet.view.fenberen.detail;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import java.util.List;

import app.feed.InvoiceDocument;

public class FenbeRenContentDetailActivity extends ToolBarActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public Fragment createContentFragment() {

        FenbeRenContentDetailFragment fragment = new FenbeRenContentDetailFragment();
        // The "product_data" extra is cast without a check; if the extra is missing, productData
        // stays null and the fragment shows no rows or totals.
        fragment.productData = (List<InvoiceDocument.ProductLine>) getIntent().getSerializableExtra("product_data");

        return fragment;
    }
}
