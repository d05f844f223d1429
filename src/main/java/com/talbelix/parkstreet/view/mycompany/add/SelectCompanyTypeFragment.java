package com.talbelix.parkstreet.view.mycompany.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.parkstreet.R;

import app.galsanex.CallbackAdapter;
import app.ui.company.CompanyAddViewModel;
import app.ui.company.StateProvider;

/**
 * First create-company step: one button per CompanyType, with the loader and retry views that
 * CallbackAdapter toggles from the drop-down state.
 */
public class SelectCompanyTypeFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CompanyAddViewModel viewModel = ((StateProvider) requireActivity()).getState();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ConstraintLayout contentView = new ConstraintLayout(getContext());
        contentView.setId(R.id.contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        for (final CompanyType type : CompanyType.values()) {
            Button button = new Button(getContext());
            button.setText(type.getInfo());
            button.setOnClickListener(v -> viewModel.onCompanyTypeSelected(type));
            buttons.addView(button);
        }
        contentView.addView(buttons);
        RelativeLayout retry = new RelativeLayout(getContext());
        retry.setId(R.id.rl_retry);
        Button retryButton = new Button(getContext());
        retryButton.setText("Retry");
        retryButton.setOnClickListener(v -> viewModel.loadDropDowns());
        retry.addView(retryButton);
        LinearLayout progress = new LinearLayout(getContext());
        progress.setId(R.id.progressLoad);
        progress.addView(new android.widget.ProgressBar(getContext()));
        root.addView(contentView);
        root.addView(retry);
        root.addView(progress);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((StateProvider) requireActivity()).getState().state.observe(getViewLifecycleOwner(), new CallbackAdapter(this));
    }
}
