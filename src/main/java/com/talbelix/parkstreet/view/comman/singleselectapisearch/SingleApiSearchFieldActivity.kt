/*
 * Hosts SingleApiSearchFieldFragment and returns its selection to the calling screen. On first
 * creation it reads the search mode from the "selected_type" extra. For the domestic origin or
 * destination modes with a "selected_list" extra, it seeds the fragment's items and selection with
 * that list, then sets the mode and adds the fragment. As the fragment's required
 * ApiSearchCommunicator, it finishes with RESULT_OK and the chosen list on confirmation, or
 * finishes without a result on back.
 */
package com.talbelix.parkstreet.view.comman.singleselectapisearch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import apisearch.ApiSearchCommunicator
import presentation.base.BaseActivity
import com.parkstreet.R
import app.feed.NamedOption

class SingleApiSearchFieldActivity : BaseActivity(), ApiSearchCommunicator {
    override fun onSelectionConfirmed(
        searchTypes: SearchMode,
        selectedData: java.util.ArrayList<NamedOption>
    ) {
        val resultIntent = Intent()
        // The result uses the same "selected_list" key that onCreate reads, so a caller can pass a
        // previous result straight back in.
        resultIntent.putExtra("selected_list", selectedData)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onBackButtonClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout)
        // On recreation the fragment manager restores the fragment, which reloads its own state,
        // so nothing is re-seeded here.
        if (savedInstanceState == null) {
            val fragment = SingleApiSearchFieldFragment()
            // The caller must supply "selected_type"; without it this non-null cast throws.
            val selectedMode = intent.extras?.getSerializable("selected_type") as SearchMode
            if (selectedMode == SearchMode.DomesticOriginSearch && intent.hasExtra("selected_list") || selectedMode == SearchMode.DomesticDestinationSearch && intent.hasExtra(
                    "selected_list"
                )
            ) {
                val list =
                    intent.extras?.getSerializable("selected_list") as java.util.ArrayList<NamedOption>
                fragment.items = list
                // The same list fills both items and the selection, so every passed-in entry
                // starts out selected.
                fragment.selectedItems.addAll(list)

            }
            fragment.searchTypes = selectedMode
            replaceFragment(R.id.container, fragment)
        }
    }
}
