/*
 * Hosts a SearchFieldFragment and, on first creation only, passes it the selected field list and
 * the full field list from the launching intent.
 */
package com.talbelix.parkstreet.view.comman;

import android.os.Bundle;

import com.parkstreet.R;

import presentation.base.BaseActivity;

import app.feed.model.ParcelableEntry;

import java.util.List;

public class SearchFieldActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        if (savedInstanceState == null) {
            SearchFieldFragment fragment = new SearchFieldFragment();
            List<ParcelableEntry> fieldDatas = getIntent().getParcelableArrayListExtra("selected_filed_list");
            if (fieldDatas != null) {
                // Selected entries are copied in before setFieldList, which marks each field
                // enabled by matching keys against selectedFields; in the reverse order every
                // field would end up disabled.
                fragment.selectedFields.addAll(fieldDatas);
            }
            fragment.setFieldList(getIntent().getParcelableArrayListExtra("field_list"));
            replaceFragment(R.id.container, fragment);
        }
    }
}
