/*
 * Hosts DateRangeFragment in the shared container layout, copying the preset ranges, the chosen
 * preset id and the start and end date strings from the launching intent into the fragment's
 * public fields before attaching it.
 */
package com.talbelix.parkstreet.view.comman;

import android.os.Bundle;

import com.parkstreet.R;

import app.feed.model.ParcelableRecord;
import presentation.base.BaseActivity;

import java.util.List;

public class DateRangeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        // Skipped on recreation, when the existing fragment is restored and reloads these values
        // from its own saved state.
        if (savedInstanceState == null) {
            DateRangeFragment fragment = new DateRangeFragment();
            List<ParcelableRecord> dateList = getIntent().getParcelableArrayListExtra("dateList");
            int dateId = getIntent().getIntExtra("dateId", -1);
            String start = getIntent().getStringExtra("dateStart");
            String end = getIntent().getStringExtra("dateEnd");
            fragment.presetRanges = dateList;
            fragment.dateId = dateId;
            fragment.startDate = start;
            fragment.endDate = end;
            replaceFragment(R.id.container, fragment);
        }
    }
}
