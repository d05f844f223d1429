/*
 * Builds the page in code: the no_licence_found message and a confirm_company button that sets the
 * host's model to CreateCompanyForm. Unlike the CompanyStepFragment steps, it observes nothing.
 */
package com.talbelix.parkstreet.view.mycompany.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.company.StateProvider;

/**
 * Shown when no company holds the searched licence: it says so, and the retailer goes on to the empty create form.
 */
public class NoLicenseFoundFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(getContext());
        message.setText(com.parkstreet.R.string.no_licence_found);
        page.addView(message);
        Button next = new Button(getContext());
        next.setText(com.parkstreet.R.string.confirm_company);
        // The model is looked up at click time, not kept; the host must implement StateProvider,
        // and requireActivity throws once the fragment is detached.
        next.setOnClickListener(v -> ((StateProvider) requireActivity()).getState().companyTypeScreen
                .setValue(CompanyScreen.CreateCompanyForm));
        page.addView(next);
        return page;
    }
}
