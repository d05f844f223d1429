/*
 * Builds the step that shows the company found for the searched licence. It holds an image and two
 * texts carrying the ids companyImageView, companyNameTextView and companyInfoTextView, plus a
 * confirm button that sets the shared model's companyTypeScreen to CreateCompanyForm.
 */
package com.talbelix.parkstreet.view.mycompany.add;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parkstreet.R;

import app.galsanex.CallbackAdapter;
import app.ui.company.CompanyAddViewModel;

/**
 * Shows the company found for the retailer's licence (CallbackAdapter fills it); confirming opens the
 * create form, which the searched company prefills.
 */
public class ConfirmCompanyFragment extends CompanyStepFragment {

    @Override
    void addViews(LinearLayout root, CompanyAddViewModel viewModel) {
        ImageView image = new ImageView(getContext());
        image.setId(R.id.companyImageView);
        TextView name = new TextView(getContext());
        name.setId(R.id.companyNameTextView);
        TextView info = new TextView(getContext());
        info.setId(R.id.companyInfoTextView);
        Button confirm = new Button(getContext());
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(v -> viewModel.companyTypeScreen.setValue(CompanyScreen.CreateCompanyForm));
        // The two 200s are the image's width and height in pixels.
        root.addView(image, new LinearLayout.LayoutParams(200, 200));
        root.addView(name);
        root.addView(info);
        root.addView(confirm);
    }

    @Override
    void observe(CompanyAddViewModel viewModel) {
        // Bound to the view's lifecycle owner, so the observer goes away with this view and not
        // with the fragment.
        viewModel.searchedCompany.observe(getViewLifecycleOwner(), new CallbackAdapter(this));
    }
}
