/*
 * Hosts the product list. The content fragment takes its products from the launching intent's
 * serializable extra under PRODUCT_DATA, and gets null when that extra is absent.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.view.base.ToolBarActivity;

import java.util.List;

import app.feed.WaiverResponse;

public class SelveNexContentDetailActivity extends ToolBarActivity {
    public static final int DEFAULT_CODE = 0;

    @Override
    public Fragment createContentFragment() {

        SelveNexContentDetailFragment fragment = new SelveNexContentDetailFragment();
        fragment.products = (List<WaiverResponse.WaiverProduct>) getIntent().getSerializableExtra(SelveNexContentDetailFragment.PRODUCT_DATA);
        return fragment;
    }
}
