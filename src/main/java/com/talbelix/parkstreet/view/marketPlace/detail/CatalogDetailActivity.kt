/*
 * Builds the catalog detail screen from a CatalogDetailFragment that receives the launch intent's
 * extras as its arguments. onCreate then builds a DetailPresenterImpl around that fragment. The
 * presenter gets four use cases and the navigator. Each use case is built from the same thread
 * executor, post-execution thread and data repository taken from appSettings. onCreate needs
 * contentFragment to already be the CatalogDetailFragment that createContentFragment returns.
 */
package com.talbelix.parkstreet.view.marketPlace.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.catalog.detail.DetailPresenterImpl
import app.usecase.CartAddItemRequest
import app.usecase.CatalogDetailRequest
import app.usecase.FetchKeyUseCase
import app.usecase.TextColorUtils
import com.talbelix.parkstreet.view.base.ToolBarActivity
import java.util.Objects.requireNonNull

class CatalogDetailActivity : ToolBarActivity() {

    override fun createContentFragment(): Fragment {
        val fragment = CatalogDetailFragment()
        // Passing the intent extras on unchanged lets the fragment read the same launch parameters
        // as the activity.
        fragment.arguments = intent.extras
        return fragment
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = appSettings
        // The cast throws ClassCastException if the content fragment is of any other type.
        val fragment = contentFragment as CatalogDetailFragment
        // requireNonNull throws NullPointerException with this message if the component hands back
        // a null post-execution thread; the same check guards each use case below.
        val detailUseCase = CatalogDetailRequest(appComponent.threadExecutor(), requireNonNull(appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), appComponent.dataRepository())
        val requestPriceUseCase = FetchKeyUseCase(appComponent.threadExecutor(), requireNonNull(appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), appComponent.dataRepository())
        val cartSummaryUseCase = TextColorUtils.createAltUseCase(appComponent.threadExecutor(), requireNonNull(appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), appComponent.dataRepository())
        val addItemToCartUseCase = CartAddItemRequest(appComponent.threadExecutor(), requireNonNull(appComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), appComponent.dataRepository())
        val navigator = appComponent.getNavigator()
        val presenter = DetailPresenterImpl(fragment, detailUseCase, requestPriceUseCase,cartSummaryUseCase,addItemToCartUseCase, navigator)
        // Registers the presenter with the view it exposes, so that view can call back into it.
        presenter.view.setPresenter(presenter)
    }

    companion object {
        const val initialValue = 0
    }
}
