/*
 * Hosts the company list fragment under the toolbar and shows an Add label on the toolbar's right
 * text button. After the base activity is created, it builds the presenter by dependency
 * injection. A tap on Add asks the presenter's view to open company creation through the
 * presenter's navigator.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.parkstreet.R;

import app.lorbetro.MyCompanyPresenterHolder;

public class MyCompanyActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        return new MyCompanyFragment();
    }

    @OnClick(R.id.rightActionTextView)
    public void onAddButtonClicked() {
        presenter.view.openCompanyDetail(presenter.navigator);
    }

    public MyCompanyPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (tvRightButton != null) {
            tvRightButton.setText(R.string.txt_add);
            tvRightButton.setVisibility(View.VISIBLE);
        }

        // This runs after super.onCreate and casts contentFragment to MyCompanyFragment, the type
        // createContentFragment returns. Until inject completes, presenter is null and
        // onAddButtonClicked would fail.
        DaggerMyCompanyComponent
                .builder()
                .appComponent(getAppSettings())
                .myCompanyModule(new MyCompanyPresenterHolder((MyCompanyFragment) contentFragment))
                .build()
                .inject(this);
    }
}
