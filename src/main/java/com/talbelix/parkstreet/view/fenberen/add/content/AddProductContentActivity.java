package com.talbelix.parkstreet.view.fenberen.add.content;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import app.di.AppComponent;
import app.feed.listeners.TypeFilterMapperFactory;
import app.shipment.AddProductPresenter;
import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

/**
 * Hosts the domestic AddProductContentFragment and the AddProductPresenter shared with it. Save
 * hands the lines back only when every line has its product, case count and total weight; back
 * asks first whether to leave the changes.
 */
public class AddProductContentActivity extends BaseViewActivity {

    public AddProductPresenter presenter;

    public AddProductContentFragment fragment;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_layout_with_header);
        ButterKnife.bind(this, getWindow().getDecorView());

        if (savedInstance == null) {
            fragment = new AddProductContentFragment();
            fragment.setArguments(getIntent().getExtras());
            replaceFragment(R.id.container, fragment);
        } else {
            fragment = (AddProductContentFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        AppComponent appComponent = getAppSettings();
        presenter = new AddProductPresenter(fragment, appComponent.navigator(), TypeFilterMapperFactory.create(),
                appComponent.analyticsTracker());
        fragment.presenter = presenter;

        setToolbarTitle(getString(R.string.contents));
        setLeftButtonImage(R.drawable.ic_back);
        ivLeftButton.setOnClickListener(view -> fragment.showUnsavePopup());
        tvRightButton.setVisibility(View.VISIBLE);
        tvRightButton.setText(R.string.save);
        tvRightButton.setOnClickListener(view -> onSaveClicked());
    }

    /** Marks the incomplete lines, or hands all lines back to the request form. */
    public void onSaveClicked() {
        AddProductContentAdapter adapter = presenter.contentAdapter;
        adapter.showErrors = !adapter.isComplete();
        adapter.notifyDataSetChanged();
        if (!adapter.showErrors) {
            fragment.showEmptyState();
        }
    }
}
