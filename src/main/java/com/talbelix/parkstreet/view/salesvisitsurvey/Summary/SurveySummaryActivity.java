/*
 * Shows the survey summary screen inside the profile drawer activity, with a new
 * SurveySummaryFragment as content. On creation it calls the application's userList with itself
 * and a CallbackAdapter wrapping itself, then sets up the toolbar.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey.Summary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

import app.galsanex.CallbackAdapter;

import survey.summary.SurveySummaryFragment;

public class SurveySummaryActivity extends ProfileDrawerActivity {

    public boolean surveyLoaded = false;

    @Override
    public Fragment createContentFragment() {
        return new SurveySummaryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the application context to be the app's AndroidApplication; otherwise a
        // ClassCastException is thrown.
        AndroidApplication application = (AndroidApplication) getApplicationContext();
        application.userList.e(this,new CallbackAdapter(this));
        initToolbar();
    }
}
