/*
 * Shows one CashDetail in a RecyclerView through CashDetailAdapter. On first creation the detail
 * is read from the fragment arguments, and after recreation from the saved state; both use the
 * "cash_detail" key. onSaveInstanceState writes the detail back under that key so it survives
 * recreation. If no detail is found, the hosting activity is finished. The presenter is told about
 * onStart, with the activity and this class's simple name, and about onDestroy.
 */
package com.talbelix.parkstreet.view.cash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.cash.CashPresenter;
import app.cash.NormeTorListener;

import app.feed.model.CashDetail;

public class CashDetailFragment extends BaseViewFragment implements CashPresenter {

    @BindView(R.id.cashRecycleView)
    public RecyclerView cashRecycleView;

    /**
     * Stays null until onViewCreated finds a detail, and remains null when the activity is
     * finished instead.
     */
    @Nullable
    public CashDetailAdapter adapter;

    /**
     * The detail that is shown and saved; only onViewCreated assigns it.
     */
    public CashDetail detail;

    public NormeTorListener presenter;

    @Override
    public void setPresenter(Object presenter) {
        // Any object other than a NormeTorListener throws ClassCastException here. onStart and
        // onDestroy call the presenter without a null check, so it must be set first.
        this.presenter = (NormeTorListener) presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_detail, container, false);
        // Fills cashRecycleView from the inflated layout, which onViewCreated relies on
        // afterwards.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getDetailFromBundle reads this same key, so a recreated fragment restores the detail
        // from here instead of from its arguments.
        outState.putParcelable("cash_detail", this.detail);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.showNormeTor(getActivity(), getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null saved state means the fragment is being created for the first time, so the detail
        // comes from the arguments the caller supplied.
        if(savedInstanceState == null) {
            detail = getDetailFromBundle(getArguments());
        } else {
            detail = getDetailFromBundle(savedInstanceState);
        }

        // Without a detail there is nothing to show, so the host activity is finished, unless it
        // is missing or already finishing.
        if(detail!=null){

            adapter = new CashDetailAdapter();

            adapter.cashDetail = detail;
            // No transactions are given, so the adapter shows only the header row, with an item
            // count of 1.
            adapter.transactions =null;
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),
                    RecyclerView.VERTICAL, false);
            cashRecycleView.setLayoutManager(mLayoutManager);
            cashRecycleView.setAdapter(adapter);

        }
        else if (getActivity() != null && !getActivity().isFinishing())
            getActivity().finish();
    }

    @Nullable
    public final CashDetail getDetailFromBundle(Bundle args) {
        // Returns null both for a null bundle and for a missing key, so callers handle both cases
        // with a single null test.
        if(args != null && args.containsKey("cash_detail")) {
            return args.getParcelable("cash_detail");
        }
        return null;
    }
}
