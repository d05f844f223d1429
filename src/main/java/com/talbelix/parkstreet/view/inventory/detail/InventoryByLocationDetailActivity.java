/*
 * Hosts the inventory-by-location detail screen. On a fresh start it creates a detail fragment and
 * places it in R.id.container. On recreation it reuses the fragment the fragment manager restored.
 * Either way it hands that fragment the Stock.StockProduct carried in the launching intent under
 * "detail", then sets a back image and title on the toolbar.
 */
package com.talbelix.parkstreet.view.inventory.detail;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.feed.Stock;

public class InventoryByLocationDetailActivity extends BaseViewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_with_header);
        ButterKnife.bind(this);

        InventoryByLocationDetailFragment fragment = null;

        // A non-null bundle means the fragment manager has already restored the fragment into
        // R.id.container, so adding a new one here would place a second copy.
        if (savedInstanceState == null) {
            fragment = new InventoryByLocationDetailFragment();
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (InventoryByLocationDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }

        // This runs on every creation, including recreation, because the fragment keeps detail in
        // a plain field that its own code never saves.
        fragment.detail = (Stock.StockProduct) getIntent().getSerializableExtra("detail");

        setLeftButtonImage(R.drawable.ic_back);
        setToolbarTitle(getString(R.string.menu_inventory_by_location));
    }

    /**
     * The binding class attaches this to clicks on leftActionImageView, so the header's left image
     * works as a back button.
     */
    @OnClick
    public void onClick(View v) {
        onBackPressed();
    }

}
