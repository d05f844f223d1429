/*
 * Hosts the filter fragment under a black header with back and reset buttons. On first creation it
 * adds a new MarketPlaceFilterFragment built from the intent extras. After recreation it reuses
 * the fragment already in the container. In both cases it builds a new FiltersPresenterImpl and
 * attaches it to the fragment. Reset deselects every item in the presenter's selectedFilters and
 * reloads only if something changed.
 */
package com.talbelix.parkstreet.view.marketPlace.filters

import android.os.Bundle
import android.view.View
import app.feed.listeners.CategoryMapperFactory
import app.usecase.AccountStatusUseCase
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewActivity
import com.parkstreet.R
import java.util.Objects.requireNonNull
import marketplace.filter.FiltersPresenterImpl

class MarketPlaceFilterActivity : BaseViewActivity() {

    lateinit var presenter:FiltersPresenterImpl

    @OnClick(R.id.buttonLeft)
    fun onClick() {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_with_black_header)
        // Binding to the decor view lets the header buttons reach onClick and onResetClick.
        ButterKnife.bind(this, window.decorView)
        val fragment: MarketPlaceFilterFragment
        if (savedInstanceState == null) {
            fragment = MarketPlaceFilterFragment()
            fragment.arguments = intent.extras
            replaceFragment(R.id.container, fragment)
        } else {
            // After restore, the container is expected to hold the fragment added earlier; the
            // cast throws otherwise.
            fragment = supportFragmentManager.findFragmentById(R.id.container) as MarketPlaceFilterFragment
        }
        val injector = appSettings
        presenter = FiltersPresenterImpl(fragment, CategoryMapperFactory.create(),AccountStatusUseCase(injector.threadExecutor(), requireNonNull(injector.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), injector.dataRepository()))
        // Attaching here, during onCreate, is what gives the fragment its presenter before it
        // reads its filters.
        presenter.view.attachPresenter(presenter)

        val title = getString(R.string.filters)
        toolbarTitle?.setText( title)
        toolbarTitle?.visibility=View.VISIBLE

        setLeftButtonImage(R.drawable.ic_back)
        // The left text button serves as the reset action.
        tvLeftButton?.setText(getString(R.string.reset))
        tvLeftButton?.visibility=View.VISIBLE
    }
    @OnClick(R.id.tvLeftButton)
    fun onResetClick() {
        var changed = false
        val filters = presenter.selectedFilters?.filters
        if (filters != null) {
            for ((_, value) in filters) {
                for (filterItem in value) {
                    if (filterItem.isSelected) changed = true
                    filterItem.isSelected = false
                }
            }
        }
        // Reloads only when at least one item was deselected, avoiding a redundant reload when
        // nothing was selected.
        if (changed) presenter!!.loadFilters()
    }
}
