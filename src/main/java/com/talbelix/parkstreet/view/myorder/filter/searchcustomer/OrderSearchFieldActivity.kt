/*
 * Hosts the search-field fragment and hands the user's chosen fields back to the screen that
 * started it. On first creation it reads the search type from the "selected_type" intent extra.
 * For customer search it also seeds the fragment from the UI state held in
 * EmptyPlaceholder.EMPTY.payload. The result intent carries no extras: the chosen list is written
 * into that same shared payload before setResult(RESULT_OK) and finish.
 */
package com.talbelix.parkstreet.view.myorder.filter.searchcustomer

import android.content.Intent
import android.os.Bundle
import app.feed.model.EmptyPlaceholder
import app.feed.model.ParcelableEntry
import app.feed.NamedOption as BaseField
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.SearchType as SearchTypes
import myorder.MyOrderUiState as MyOrderStat
import com.parkstreet.R
import ordersearch.OrderSearchCommunicator
import presentation.base.BaseActivity

class OrderSearchFieldActivity: BaseActivity(), OrderSearchCommunicator {
    override fun onBackButtonClicked() {
        finish()
    }

    public override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.activity_layout)

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding one here would stack a second copy.
        if (savedState == null) {
            val orderSearchFieldFragment = OrderSearchFieldFragment()

//          to manage search field option list
            val searchType = intent.extras?.getSerializable("selected_type") as SearchTypes
            if (searchType == SearchTypes.CustomerSearch) {

                // Requires the shared payload to hold a MyOrderStat at this point, otherwise the
                // cast throws.
                val uiState = EmptyPlaceholder.EMPTY.payload as MyOrderStat
                uiState.filters?.let {

                    // Both the list and the selection start from the same filters, so every filter
                    // begins selected.
                    orderSearchFieldFragment.fieldList = it
                    orderSearchFieldFragment.selectedFields.addAll(it)
                }
            }

            orderSearchFieldFragment.searchType = searchType
            replaceFragment(R.id.container, orderSearchFieldFragment)
        }
    }

    override fun onSelectionChanged(selectedData: List<ParcelableEntry>) {
    }

    override fun onSearchTypeSelected(searchTypes: SearchTypes,
                                      selectedData: List<BaseField>) {

        val intent = Intent()
        // Overwrites the MyOrderStat that was read during onCreate with the plain list of selected
        // fields.
        EmptyPlaceholder.EMPTY.payload = selectedData
        setResult(RESULT_OK,intent)

        finish()

    }
}
