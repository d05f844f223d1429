/*
 * Shows one sales invoice's detail by placing a SalesInvoiceDetailFragment in the container of a
 * layout with a header bar, whose back button closes the screen.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.view.base.BaseViewActivity;
import com.parkstreet.R;

import app.feed.model.SalesInvoiceDetail;

public class SalesInvoiceDetailActivity extends BaseViewActivity  {

    @OnClick
    public void onClick(View view) {
        // Any click bound to this method behaves like the back key.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_layout_with_header);

        // Binding to the decor view after setContentView lets the click handler find views in the
        // layout just set.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {

            // The invoice is passed on unchanged under the same key; if the extra is missing, the
            // fragment receives null.
            SalesInvoiceDetail salesInvoiceDetail = (SalesInvoiceDetail) getIntent().getParcelableExtra("sales_invoice_detail");
            Fragment fragment = new SalesInvoiceDetailFragment();

            Bundle data = new Bundle();
            data.putParcelable("sales_invoice_detail", salesInvoiceDetail);

            fragment.setArguments(data);

            addFragment(R.id.container, fragment);
        } else {
            SalesInvoiceDetailFragment salesFragment = (SalesInvoiceDetailFragment) getSupportFragmentManager().findFragmentById(R.id.container);

        }

        setLeftButtonImage(R.drawable.ic_back);
        setToolbarTitle(getString(R.string.sales_invoice_title));
    }

}
