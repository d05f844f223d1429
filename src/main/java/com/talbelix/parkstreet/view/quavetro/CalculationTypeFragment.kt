/*
 * Lets the user pick one of three pricing calculation types, each card forwarding its click to the
 * QuaveTroPresenter taken from the parent fragment. The presenter is fetched in onActivityCreated,
 * so clicks before then, or when the parent is missing or not added, find it null and do nothing.
 * Each time the view is created, the cards container replays a slide-from-bottom layout animation.
 */
package com.talbelix.parkstreet.view.quavetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import app.quavetro.QuaveTroFragment
import app.quavetro.QuaveTroPresenter
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R

class CalculationTypeFragment : BaseViewFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(
            R.layout.fragment_calculation_type, container, false
        )
        ButterKnife.bind(this, inflate)
        return inflate
    }

    @OnClick
    fun onViewClick(view: View) {
        // Ids other than the three buttons fall through the when with no effect; the elvis return
        // only takes effect when presenter is null.
        when (view.id) {
            R.id.selectCostPlusButton -> {
                presenter?.selectCostPlus() ?: return
            }
            R.id.selectGrossMarginButton -> {
                presenter?.selectGrossMargin() ?: return
            }
            R.id.selectFobButton -> {
                presenter?.selectFob() ?: return
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is only borrowed while the parent is attached. The parent must be an
        // QuaveTroFragment or the cast throws.
        if (parentFragment != null && parentFragment!!.isAdded) {
            presenter = (parentFragment as QuaveTroFragment).presenter
        }
    }

    var presenter: QuaveTroPresenter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resId = R.anim.item_animation_from_bottom
        val animation = AnimationUtils.loadLayoutAnimation(context, resId)
        // The controller is assigned before startLayoutAnimation so the start call has an
        // animation to run on the container's children. Both lookups yield null and are skipped if
        // the view is gone.
        this.view
            ?.findViewById<LinearLayout>(R.id.cardsContainer)
            ?.layoutAnimation = animation
        this.view
            ?.findViewById<LinearLayout>(R.id.cardsContainer)
            ?.startLayoutAnimation()
    }
}
