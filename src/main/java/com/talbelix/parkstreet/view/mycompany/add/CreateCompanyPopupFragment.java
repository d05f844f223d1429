/*
 * Builds a centred column in code: a title formatted from company_approval_popup_title1_format
 * with the company name, and an OK button. The name is read once, when the view is made, while the
 * button checks its host at each click.
 */
package com.talbelix.parkstreet.view.mycompany.add;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.parkstreet.R;

import app.drawer.NavigationDrawerActions;
import presentation.base.BaseFragment;

/**
 * Shown by the dashboard after a company was created (the launching intent carries
 * extraCompanyName): the new company waits for approval; OK opens the activity feed.
 */
public class CreateCompanyPopupFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        FragmentActivity activity = getActivity();
        // With no activity, no intent or no extra, the name stays null and the title gets an empty
        // string in its place.
        String companyName = activity == null || activity.getIntent() == null ? null
                : activity.getIntent().getStringExtra("extraCompanyName");
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(getString(R.string.company_approval_popup_title1_format, companyName == null ? "" : companyName));
        layout.addView(title);

        Button okButton = new Button(context);
        okButton.setText(R.string.ok);
        // getActivity is read again here, since the host at click time is the one that counts.
        okButton.setOnClickListener(view -> {
            // Nothing happens outside a dashboard host.
            if (getActivity() instanceof NavigationDrawerActions) {
                ((NavigationDrawerActions) getActivity()).openActivityFeed();
            }
        });
        layout.addView(okButton);
        return layout;
    }
}
