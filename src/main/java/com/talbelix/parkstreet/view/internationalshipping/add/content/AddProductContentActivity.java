/*
 * Hosts the screen for adding product contents. On creation it places an AddProductContentFragment
 * in the container and builds a ProductPicker from that fragment, the navigator, a type filter
 * mapper and the analytics tracker. It then hands that presenter to the fragment. The header's
 * right action saves: it checks every product entry held by the presenter and either returns the
 * list through the fragment or turns on error display in the adapter. The left action asks the
 * fragment to show the discard-changes dialog. Activity and fragment share the one presenter, so
 * its productEntries, shipmentType and adapter are the state both sides read.
 */
package com.talbelix.parkstreet.view.internationalshipping.add.content;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.common.AnalyticsTracker;
import app.di.AppComponent;
import app.feed.listeners.TypeFilterMapper;
import app.feed.listeners.TypeFilterMapperFactory;
import app.feed.model.ProductRecord;
import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.talbelix.parkstreet.view.internationalshipping.ShipmentType;
import com.parkstreet.R;
import presentation.ProductPicker;

import java.util.Objects;

public class AddProductContentActivity extends BaseViewActivity {

    /**
     * Starting index for the validation loop.
     */
    public static final int NONE = 0;

    public ProductPicker presenter;

    @OnClick(R.id.rightActionTextView)
    public void onAddButtonClicked() {
        // The loop visits every entry without stopping at the first failure. With an empty list
        // nothing is checked, the flag stays false and the screen finishes with no products.
        boolean containsInvalidEntries = false;
        int n = NONE, size = presenter.productEntries.size();
        while (n < size) {
            ProductRecord productEntry = presenter.productEntries.get(n);

            // Import shipments only require the core fields, others need the full product details
            boolean invalidEntry;
            if (ShipmentType.IMPORT.getId().equals(presenter.shipmentType)) {
                invalidEntry = TextUtils.isEmpty(productEntry.getTotalGrossWeight()) ||
                        TextUtils.isEmpty(productEntry.getNoCasesInBond()) ||
                        TextUtils.isEmpty(productEntry.getNoCasesTaxPaid()) ||
                        TextUtils.isEmpty(productEntry.getProductId());
            } else {
                // A non-import shipment needs eight non-empty fields. For example, an entry with
                // weight and both case counts filled but no commodity type is invalid here, while
                // the same entry under the import type fails only if its product id is empty.
                invalidEntry = TextUtils.isEmpty(productEntry.getTotalGrossWeight()) ||
                        TextUtils.isEmpty(productEntry.getNoCasesInBond()) ||
                        TextUtils.isEmpty(productEntry.getNoCasesTaxPaid()) ||
                        TextUtils.isEmpty(productEntry.getProductDesc()) ||
                        TextUtils.isEmpty(productEntry.getProductSize()) ||
                        TextUtils.isEmpty(productEntry.getProductABV()) ||
                        TextUtils.isEmpty(productEntry.getNoOfUnitsPerCase()) ||
                        TextUtils.isEmpty(productEntry.getCommodityType());
            }

            // ORing the flag means one invalid entry is enough to block saving.
            containsInvalidEntries |= invalidEntry;

            n++;
        }

        // Both branches refresh the adapter so its rows redraw with showErrors in the new state;
        // on success the flag is cleared before the list is handed back.
        if (!containsInvalidEntries) {
            presenter.adapter.showErrors = false;
            presenter.adapter.notifyDataSetChanged();
            presenter.view.finishWithProducts(presenter.productEntries);
        } else {
            presenter.adapter.showErrors = true;
            presenter.adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.leftActionImageView)
    public void onBackButtonClicked() {
        // Does not finish directly; the fragment shows a confirmation dialog instead.
        presenter.view.showUnsavePopup();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_layout_with_header);

        ButterKnife.bind(this, getWindow().getDecorView());

        AddProductContentFragment fragment;
        FragmentManager fm = getSupportFragmentManager();
        // Intent extras become the fragment's arguments only on first creation. After recreation
        // the existing fragment in R.id.container is reused and reloads from its own saved state.
        if (savedInstance == null) {
            fragment = new AddProductContentFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (AddProductContentFragment) fm.findFragmentById(R.id.container);
        }

        AppComponent appComponent = getAppSettings();
        // Fails fast if no fragment was found in the container after a restore.
        Objects.requireNonNull(fragment, "Cannot return null from a non-@Nullable @Provides method");
        Navigator navigator = appComponent.navigator();
        Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
        TypeFilterMapper typeFilterMapper = TypeFilterMapperFactory.create();
        AnalyticsTracker analyticsTracker = appComponent.analyticsTracker();
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");

        // A new presenter is built on every onCreate, including recreation. It must be set on the
        // fragment before the fragment's onViewCreated runs, because loadFromBundle there
        // dereferences presenter.
        presenter = new ProductPicker(fragment, navigator, typeFilterMapper, analyticsTracker);
        fragment.setPresenter(presenter);

        setToolbarTitle(getString(R.string.contents));
        setLeftButtonImage(R.drawable.ic_back);

        // tvRightButton comes from the base activity and may be null; when present it becomes the
        // visible Save action bound to onAddButtonClicked.
        if (tvRightButton != null) {
            tvRightButton.setVisibility(View.VISIBLE);
            tvRightButton.setText(R.string.save);
        }
    }
}
