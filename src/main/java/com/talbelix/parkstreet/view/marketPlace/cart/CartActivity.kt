/*
 * Opens the cart screen around a CartFragment. It builds a CartPresenter from four request
 * objects, which all share the task executor, result provider and cart API from the app settings,
 * plus the navigator. It then gives the presenter to the fragment through showData.
 */
package com.talbelix.parkstreet.view.marketPlace.cart

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.usecase.CartAddItemRequest
import app.usecase.ProductDeleteRequest
import app.usecase.StatusCheckUseCase
import app.usecase.TextColorUtils
import com.talbelix.parkstreet.view.base.ToolBarActivity
import tortato.CartPresenter

class CartActivity : ToolBarActivity() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun createContentFragment(): Fragment {
        return CartFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent = this.appSettings
        // This cast only holds because createContentFragment returns a CartFragment.
        val view = this.contentFragment as CartFragment
         val presenter = CartPresenter(
             view,
             CartAddItemRequest(
                 applicationComponent.taskExecutor(),
                 applicationComponent.resultProvider(),
                 applicationComponent.cartApi()
             ),
             TextColorUtils.createAltUseCase(
                 applicationComponent.taskExecutor(),
                 applicationComponent.resultProvider(),
                 applicationComponent.cartApi()
             ),
             ProductDeleteRequest(
                 applicationComponent.taskExecutor(),
                 applicationComponent.resultProvider(),
                 applicationComponent.cartApi()
             ),

             StatusCheckUseCase(
                 applicationComponent.taskExecutor(),
                 applicationComponent.resultProvider(),
                 applicationComponent.cartApi()
             ),
             applicationComponent.getNavigator()
         )
            // The fragment only gets the presenter through this call, so it cannot reach the
            // presenter before onCreate finishes.
            presenter.view.showData(presenter)
    }
}
