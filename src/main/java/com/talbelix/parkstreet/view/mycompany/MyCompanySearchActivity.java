/*
 * Hosts the company search fragment under the toolbar and shows an Add label on the toolbar's
 * right text button. A tap on it goes to the presenter of the fragment currently in the container.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.ToolBarActivity;
import com.parkstreet.R;

public class MyCompanySearchActivity extends ToolBarActivity {

    @Override
    public Fragment createContentFragment() {
        return new MyCompanySearchFragment();
    }

    @OnClick(R.id.rightActionTextView)
    public void onAddButtonClicked() {
        // If no fragment is in the container yet, the tap does nothing. A fragment of any other
        // type there would make this cast throw.
        final MyCompanySearchFragment fragment = (MyCompanySearchFragment)getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment != null) {
            fragment.presenter.onAddClicked();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (tvRightButton != null) {
            tvRightButton.setText(R.string.txt_add);
            tvRightButton.setVisibility(View.VISIBLE);
        }
    }
}
