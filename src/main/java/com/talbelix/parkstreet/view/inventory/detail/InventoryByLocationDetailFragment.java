/*
 * Displays one stock product's per-location inventory in a vertical RecyclerView. The hosting
 * activity assigns detail, and onViewCreated copies it into a new adapter and fetches the
 * analytics tracker from the app settings. onStart then records the screen view with that tracker,
 * so it needs onViewCreated to have run first. The view bindings made in onCreateView are released
 * in onDestroyView.
 */
package com.talbelix.parkstreet.view.inventory.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.feed.Stock;

import app.common.AnalyticsTracker;

public class InventoryByLocationDetailFragment extends BaseViewFragment {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Set by the hosting activity and copied into the adapter only in onViewCreated, so a later
     * assignment does not reach an adapter that has already been built.
     */
    public Stock.StockProduct detail;

    public Unbinder unbinder;

    public InventoryByLocationDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory_by_location_detail, container, false);
        // The unbinder is kept so that onDestroyView can clear recyclerView when the view is
        // destroyed while the fragment itself lives on.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the single bind in onCreateView; unbinding the same binding twice throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Null until onViewCreated fills it; onStart dereferences it, relying on the view having been
     * created before the fragment starts.
     */
    public AnalyticsTracker analytics;

    @Override
    public void onStart() {
        super.onStart();

        analytics.setPageName("Inventory by Location Group");
        analytics.logScreenView(getActivity(), "Summary");
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        analytics = getAppSettings().analyticsTracker();

        // A new adapter is built each time the view is created, using whatever detail holds at
        // that moment.
        InventoryByLocationDetailAdapter adapter = new InventoryByLocationDetailAdapter();
        adapter.detail = detail;

        LinearLayoutManager LayoutManagr = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(LayoutManagr);
        recyclerView.setAdapter(adapter);

    }


}
