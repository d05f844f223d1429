/*
 * Shows one sales invoice detail as a vertical RecyclerView list. onViewCreated reads the detail
 * from the fragment arguments on first creation, or from saved state afterwards, and hands it to a
 * SalesInVoiceDetailAdapter. onSaveInstanceState writes the detail back under the same key. Views
 * are bound in onCreateView and released in onDestroyView, and onStart logs a screen view through
 * the analytics tracker.
 */
package com.talbelix.parkstreet.view.salesinvoice;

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

import java.util.Objects;

import app.di.AppComponent;

import app.feed.model.SalesInvoiceDetail;

import app.common.AnalyticsTracker;

public class SalesInvoiceDetailFragment extends BaseViewFragment {

    // This is stored for orientation change.
    public SalesInvoiceDetail salesInvoiceDetail;

    @BindView(R.id.salesInVoiceRecycleView)
    public RecyclerView salesInVoiceRecycleView;

    public AnalyticsTracker presenter;

    public Unbinder unbinder;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sales_invoice_detail, container , false);
        // The Unbinder is kept for onDestroyView. Binding here sets salesInVoiceRecycleView before
        // onViewCreated uses it.
        this.unbinder = ButterKnife.bind(this, v);
        return v;
    }

    public void onDestroyView() {
        this.unbinder.unbind();
        super.onDestroyView();
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the key that restoreDetail reads, so onViewCreated can take the detail back from
        // the saved bundle.
        outState.putParcelable("sales_invoice_detail", this.salesInvoiceDetail);
    }

    public void onStart() {
        super.onStart();
        // presenter is assigned in onViewCreated, which the fragment lifecycle runs before
        // onStart.
        this.presenter.setPageName("Sales Invoice Report");
        this.presenter.logScreenView(this.getActivity(), "Summary");
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppComponent appComponent = this.getAppComponent();
        Objects.requireNonNull(appComponent);
        this.presenter = Objects.requireNonNull(appComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
        // A null bundle marks first creation, so the arguments are read. Otherwise only the saved
        // state is read, with no fallback to the arguments.
        if(bundle == null) {
            this.salesInvoiceDetail = this.restoreDetail(this.getArguments());
        }
        else {
            this.salesInvoiceDetail = this.restoreDetail(bundle);
        }

        // If neither source held a detail, no adapter or layout manager is set and the list stays
        // empty.
        if(this.salesInvoiceDetail != null) {
            SalesInVoiceDetailAdapter adapter = new SalesInVoiceDetailAdapter();
            adapter.invoice = this.salesInvoiceDetail;
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the item order
            // unreversed.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), 1, false);
            this.salesInVoiceRecycleView.setLayoutManager(layoutManager);
            this.salesInVoiceRecycleView.setAdapter(adapter);
        }
    }

    public final SalesInvoiceDetail restoreDetail(Bundle bundle) {
        // A null bundle and a bundle without the key both yield null, which onViewCreated treats
        // as nothing to show.
        if(bundle != null && bundle.containsKey("sales_invoice_detail")) {
            return bundle.getParcelable("sales_invoice_detail");
        }

        return null;
    }
}
