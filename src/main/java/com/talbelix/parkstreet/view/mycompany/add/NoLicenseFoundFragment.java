package com.talbelix.parkstreet.view.mycompany.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import app.ui.company.StateProvider;

/**
 * Shown when no company holds the searched licence: the retailer goes on to the empty create form.
 */
public class NoLicenseFoundFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Button next = new Button(getContext());
        next.setText(com.parkstreet.R.string.confirm_company);
        next.setOnClickListener(v -> ((StateProvider) requireActivity()).getState().companyTypeScreen
                .setValue(CompanyScreen.CreateCompanyForm));
        return next;
    }
}
