/*
 * Hosts the sales invoice list in the profile drawer screen and passes the launch extras on to it
 * as fragment arguments.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity;

import app.galsanex.CallbackAdapter;

/**
 * Creating Sales Invoice Activity
 */
public class SalesInvoiceActivity extends ProfileDrawerActivity {

	public static final int DEFAULT_INDEX = 0;
	public boolean loaded;

	@Override
	public Fragment createContentFragment() {

		// Arguments are copied only when both date extras are present. total_value, total_cases
		// and id are copied as well, and any of them missing from the intent is stored as null.
		if (getIntent().hasExtra("start_date") && getIntent().hasExtra("end_date")) {

			String startDate = getIntent().getStringExtra("start_date");
			String endDate = getIntent().getStringExtra("end_date");
			String totalValue = getIntent().getStringExtra("total_value");
			String totalCases = getIntent().getStringExtra("total_cases");
			String searchId = getIntent().getStringExtra("id");

			Fragment salesInVoiceFragment = new SalesInVoiceFragment();

			Bundle data = new Bundle();
			data.putString("start_date", startDate);
			data.putString("end_date", endDate);
			data.putString("total_value", totalValue);
			data.putString("total_cases", totalCases);
			data.putString("id", searchId);

			salesInVoiceFragment.setArguments(data);
			return salesInVoiceFragment;

		} else {

			// Without both dates the fragment gets no arguments, so its getters fall back to empty
			// text or null and no search id is applied.
			return new SalesInVoiceFragment();
		}


	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AndroidApplication androidApplication = (AndroidApplication) getApplicationContext();
		// The callback is registered with this activity as its owner after super.onCreate and
		// before the toolbar is set up.
		androidApplication.userList.observe(this, new CallbackAdapter(this));


		initToolbar();
	}

}
