/*
 * Shows waiver products in a RecyclerView through SelveNexContentAdapter. The host sets products
 * before the fragment is added, and onCreate replaces it with the saved copy after recreation.
 * onSaveInstanceState writes the list back under PRODUCT_DATA, and onViewCreated attaches the
 * adapter once the view is bound.
 */
package com.talbelix.parkstreet.view.selvenex.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.WaiverResponse;

import presentation.base.BaseFragment;

public class SelveNexContentDetailFragment extends BaseFragment {
    public static final String PRODUCT_DATA = "product_data";

    @BindView(R.id.recyclerView) public RecyclerView recyclerView;

    public List<WaiverResponse.WaiverProduct> products;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved list takes precedence over any value put in the field before onCreate.
        if (savedInstanceState != null && savedInstanceState.containsKey(PRODUCT_DATA)) {
            products = (List<WaiverResponse.WaiverProduct>) savedInstanceState.getSerializable(PRODUCT_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cola_waiver_content_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written even when products is null, so a later restore yields null and no
        // adapter.
        outState.putSerializable(PRODUCT_DATA, (ArrayList) products);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without products the RecyclerView is given no adapter and shows nothing.
        if (products != null) {
            SelveNexContentAdapter adapter = new SelveNexContentAdapter(products);
            recyclerView.setAdapter(adapter);
        }
    }
}
