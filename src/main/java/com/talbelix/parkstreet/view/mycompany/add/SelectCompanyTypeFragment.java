/*
 * Builds the type step in code: a content view holding one button per CompanyType, a retry block
 * whose button calls loadDropDowns, and a loader with a ProgressBar, all stacked in the root
 * column. It sets no visibility itself; the ids contentView, rl_retry and progressLoad are what
 * CallbackAdapter toggles.
 */
package com.talbelix.parkstreet.view.mycompany.add;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.parkstreet.R;

import app.galsanex.CallbackAdapter;
import app.ui.company.CompanyAddViewModel;

/**
 * First create-company step: one button per CompanyType, with the loader and retry views that
 * CallbackAdapter toggles from the drop-down state.
 */
public class SelectCompanyTypeFragment extends CompanyStepFragment {

    @Override
    void addViews(LinearLayout root, CompanyAddViewModel viewModel) {
        ConstraintLayout contentView = new ConstraintLayout(getContext());
        contentView.setId(R.id.contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.VERTICAL);
        // values() keeps declaration order, so the buttons read Maker, Wholesaler, Retailer,
        // Other, each labelled by getInfo.
        for (final CompanyType type : CompanyType.values()) {
            Button button = new Button(getContext());
            button.setText(type.getInfo());
            // Each lambda keeps its own loop's type, so a tap passes that button's kind.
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
    }

    @Override
    void observe(CompanyAddViewModel viewModel) {
        // Observed with the view's lifecycle owner, so it stops with this view.
        viewModel.state.observe(getViewLifecycleOwner(), new CallbackAdapter(this));
    }
}
