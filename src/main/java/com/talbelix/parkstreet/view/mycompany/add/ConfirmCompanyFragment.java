package com.talbelix.parkstreet.view.mycompany.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.parkstreet.R;

import app.galsanex.CallbackAdapter;
import app.ui.company.CompanyAddViewModel;
import app.ui.company.StateProvider;

/**
 * Shows the company found for the retailer's licence (CallbackAdapter fills it); confirming opens the
 * create form, which the searched company prefills.
 */
public class ConfirmCompanyFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final CompanyAddViewModel viewModel = ((StateProvider) requireActivity()).getState();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(getContext());
        image.setId(R.id.companyImageView);
        TextView name = new TextView(getContext());
        name.setId(R.id.companyNameTextView);
        TextView info = new TextView(getContext());
        info.setId(R.id.companyInfoTextView);
        Button confirm = new Button(getContext());
        confirm.setText(R.string.confirm);
        confirm.setOnClickListener(v -> viewModel.companyTypeScreen.setValue(CompanyScreen.CreateCompanyForm));
        root.addView(image, new LinearLayout.LayoutParams(200, 200));
        root.addView(name);
        root.addView(info);
        root.addView(confirm);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((StateProvider) requireActivity()).getState().searchedCompany.observe(getViewLifecycleOwner(), new CallbackAdapter(this));
    }
}
