/*
 * Displays one report in a vertical list using the two-row detail adapter. The report comes from
 * the field set on the fragment or, after recreation, from saved state under the key "data", which
 * onSaveInstanceState writes back. The presenter must be supplied through setPresenter before
 * onStart, because onStart uses it for screen tracking and the adapter's click handling reaches it
 * through this fragment.
 */
package com.talbelix.parkstreet.view.arreports;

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

import app.galsanex.GalsaNexActions;
import app.galsanex.GalsaNexPresenter;
import app.feed.model.GalsaNexParcel;

public class ArReportsDetailFragment extends BaseViewFragment implements GalsaNexPresenter, ArReportsDetailAdapter.Listener {

    @BindView(R.id.galsaNexRecycleView)
    public RecyclerView galsaNexRecycleView;

    public GalsaNexActions presenter;
    public GalsaNexParcel report;
    public Unbinder unbinder;

    @Override
    public void setPresenter(Object presenter) {
        // Accepts any object and casts it, so a presenter of another type fails here with
        // ClassCastException.
        this.presenter = (GalsaNexActions) presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ar_report_detail, container, false);
        // The returned unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Relies on onCreateView having run; without it, unbinder is still null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", report);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.trackScreen(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Saved state replaces any report set before creation, even when the stored value is null.
        if (savedInstanceState != null) {
            report = savedInstanceState.getParcelable("data");
        }

        // With no report, the list gets no layout manager or adapter and stays empty.
        if (report != null) {
            ArReportsDetailAdapter adapter = new ArReportsDetailAdapter(this);
            adapter.report = this.report;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            galsaNexRecycleView.setLayoutManager(linearLayoutManager);
            galsaNexRecycleView.setAdapter(adapter);
        }
    }
}
