package com.talbelix.parkstreet.view.mycompany.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.ui.company.CompanyAddViewModel;
import app.ui.company.StateProvider;

/**
 * A create-company step built in code: its views stand in one column, and the flow's model comes from
 * the host activity (a StateProvider).
 */
public abstract class CompanyStepFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    /** Adds the step's views to the column. */
    abstract void addViews(LinearLayout root, CompanyAddViewModel viewModel);

    /** Starts observing the model value that fills the step's views. */
    abstract void observe(CompanyAddViewModel viewModel);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        addViews(root, ((StateProvider) requireActivity()).getState());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observe(((StateProvider) requireActivity()).getState());
    }
}
