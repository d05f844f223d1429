/*
 * Hosts DateRangeDropDownFragment in the shared container layout, passing it the start and end
 * option lists and any preselected start and end ids taken from the launching intent.
 */
package com.talbelix.parkstreet.view.comman;

import android.os.Bundle;

import com.parkstreet.R;

import app.feed.NamedOption;
import presentation.base.BaseActivity;

import java.util.List;

public class DateRangeDropDownActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout);
        if (savedInstanceState == null) {
            DateRangeDropDownFragment fragment = new DateRangeDropDownFragment();

            // Callers must send ArrayList instances, because the fragment casts both lists to
            // ArrayList when it saves its state. A missing extra leaves its list null.
            List<NamedOption> dateList = (List<NamedOption>)getIntent().getSerializableExtra("dateList");
            List<NamedOption> endDateList = (List<NamedOption>)getIntent().getSerializableExtra("endDateList");
            String start = getIntent().getStringExtra("dateStart");
            String end = getIntent().getStringExtra("dateEnd");
            fragment.dateList = dateList;
            fragment.endDateList = endDateList;
            fragment.startDate = start;
            fragment.endDate = end;

            replaceFragment(R.id.container, fragment);
        }
    }
}
