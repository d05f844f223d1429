/*
 * Shows the product details form of the pricing flow and checks it before handing it on. In
 * onActivityCreated it borrows the parent's QuaveTroPresenter, fills the beverage category spinner
 * from the presenter's products, posts ProductDetailsFieldUpdater jobs numbered 0 to 5 to
 * individual fields, and observes selected products for the view's lifetime. The presenter's
 * calculation type decides both whether the cost fields appear and which fields the Next button
 * validates. Only when every check passes are the trimmed values passed to setProductDetails,
 * followed by loadDropDown.
 */
package com.talbelix.parkstreet.view.quavetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import presentation.base.BaseFragment
import helpers.ActivityHelper
import com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter as QuaveTro
import app.feed.NamedOption
import app.quavetro.BottleUnitSelectionListener
import app.quavetro.QuaveTroFragment
import app.quavetro.QuaveTroPresenter
import app.quavetro.ProductDetailsCallbacks
import app.quavetro.ProductDetailsFieldUpdater
import app.common.ViewUtils
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.custom.BubbleEditText
import com.talbelix.parkstreet.view.custom.BubbleSpinner
import com.parkstreet.R

/**
 * Collects product details for pricing and validates them. On success it submits them to the
 * presenter borrowed from the parent QuaveTroFragment.
 */
class ProductDetailsFragment : BaseFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without an added parent fragment, presenter stays null; every later presenter call here
        // is then skipped and the spinner gets an empty list.
        if (parentFragment != null && parentFragment!!.isAdded) {
            presenter = (parentFragment as QuaveTroFragment).presenter
        }

        ActivityHelper.register(
            activity,
            ProductDetailsCallbacks(
                this,
                2
            )
        )

        requireView().findViewById<BubbleSpinner>(R.id.beverageCategorySpinner)
            .setAdapter(
                createBeverageAdapter(
                    presenter?.products ?: arrayListOf()
                )
            )

        // Worked case: a null presenter or summary gives -1, which fails the > -1 test, so nothing
        // is posted; a stored id of 0 passes and queues updater 0 on the spinner.
        if ((presenter?.summaryInfo?.beverageCategoryId ?: -1) > -1) {
            // View.post queues the job on the UI thread, so it runs after this method returns,
            // with the adapter above already set.
            requireView().findViewById<BubbleSpinner>(R.id.beverageCategorySpinner)
                .post(
                    ProductDetailsFieldUpdater(
                        this,
                        0
                    )
                )
        }
        requireView().findViewById<BubbleSpinner>(R.id.beverageCategorySpinner)
            .onItemSelectedListener =
            BottleUnitSelectionListener(
                this
            )
        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed rather than when the fragment is.
        presenter?.selectedProductsLiveData?.observe(
            viewLifecycleOwner, ProductDetailsCallbacks(
                this,
                0
            )
        )

        requireView().findViewById<BubbleEditText>(R.id.productNameEditText)
            .post(
                ProductDetailsFieldUpdater(
                    this,
                    1
                )
            )
        requireView().findViewById<BubbleEditText>(R.id.caseSizeEditText)
            .post(
                ProductDetailsFieldUpdater(
                    this,
                    2
                )
            )
        requireView().findViewById<BubbleEditText>(R.id.abvEditText)
            .post(
                ProductDetailsFieldUpdater(
                    this,
                    3
                )
            )

        // Cost fields only apply to calculation types other than FOB
        if (presenter?.calculationType != QuaveTro.CalculationType.FOB) {
            // With a null presenter, calculationType is null, which is not FOB, so the cost fields
            // are shown in that case too.
            requireView().findViewById<BubbleEditText>(R.id.costOfGoodSoldEditText)
                .visibility = View.VISIBLE
            requireView().findViewById<BubbleEditText>(R.id.estimatedComValueEditText)
                .visibility = View.VISIBLE
            // The ABV field's IME action is set to Next only in this mode, where the two cost
            // fields are visible.
            requireView().findViewById<BubbleEditText>(R.id.abvEditText).setIMEIOption(
                EditorInfo.IME_ACTION_NEXT
            )
            requireView().findViewById<BubbleEditText>(R.id.costOfGoodSoldEditText)
                .post(
                    ProductDetailsFieldUpdater(
                        this,
                        4
                    )
                )
            requireView().findViewById<BubbleEditText>(R.id.estimatedComValueEditText)
                .post(
                    ProductDetailsFieldUpdater(
                        this,
                        5
                    )
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_ipt_product_details, container, false
        ).apply {
            ButterKnife.bind(this@ProductDetailsFragment, this!!)
        }
    }

    @OnClick(R.id.nextButton)
    fun onViewClick(view: View) {
        if (view.id == R.id.nextButton) {
            dismissProgressDialog()
            activity?.apply { currentFocus?.clearFocus() }

            // Every check runs instead of stopping at the first failure, and each failing check
            // overwrites fieldToScroll, so the target is the last failure in this order. If ABV
            // and beverage category both fail, the scroll goes to the beverage category spinner.
            var fieldToScroll: View? = null
            var result = true

            if (presenter?.calculationType != QuaveTro.CalculationType.FOB) {
                // The estimated value is optional and only validated when filled in
                if (!requireView().findViewById<BubbleEditText>(R.id.estimatedComValueEditText)
                        .text
                        .toString()
                        .trim()
                        .isNullOrEmpty()) {
                    // Reached only when the trimmed text is non-empty; input of only spaces counts
                    // as blank and is not validated.
                    if (!requireView().findViewById<BubbleEditText>(R.id.estimatedComValueEditText)
                            .validate()
                    ) {
                        result = false
                        fieldToScroll = requireView().findViewById(
                            R.id.estimatedComValueEditText
                        )
                    }
                }
                // Unlike the estimated value, cost of goods sold is validated in every non-FOB
                // case, even when empty.
                if (!requireView().findViewById<BubbleEditText>(R.id.costOfGoodSoldEditText)
                        .validate()
                ) {
                    result = false
                    fieldToScroll = requireView().findViewById(
                        R.id.costOfGoodSoldEditText
                    )
                }
            }
            // ABV, case size and both spinners are validated for every calculation type.
            if (!requireView().findViewById<BubbleEditText>(R.id.abvEditText)
                    .validate()
            ) {
                result = false
                fieldToScroll = requireView().findViewById(
                    R.id.abvEditText
                )
            }
            if (!requireView().findViewById<BubbleEditText>(R.id.caseSizeEditText)
                    .validate()
            ) {
                result = false
                fieldToScroll = requireView().findViewById(
                    R.id.caseSizeEditText
                )
            }
            if (!requireView().findViewById<BubbleSpinner>(R.id.bottleUnitSpinner)
                    .validate()
            ) {
                result = false
                fieldToScroll = requireView().findViewById(
                    R.id.bottleUnitSpinner
                )
            }
            if (!requireView().findViewById<BubbleSpinner>(R.id.beverageCategorySpinner)
                    .validate()
            ) {
                result = false
                fieldToScroll = requireView().findViewById(
                    R.id.beverageCategorySpinner
                )
            }

            // On failure fieldToScroll is non-null, since every failing check assigns it; the form
            // scrolls there and nothing reaches the presenter.
            if (!result) {

                ViewUtils.scrollToViewDefault(
                    requireView().findViewById(
                        R.id.scrollView
                    ),
                    fieldToScroll, 0, 2
                )
            }

            // Both spinners contribute their selected positions, not the items. All text values
            // are trimmed, including the two cost fields, which are read in every mode.
            if (result) {
                presenter?.apply {
                    setProductDetails(
                        requireView().findViewById<BubbleSpinner>(
                            R.id.beverageCategorySpinner
                        ).selectedItemPosition,
                        requireView().findViewById<BubbleSpinner>(
                            R.id.bottleUnitSpinner
                        ).selectedItemPosition,
                        requireView().findViewById<BubbleEditText>(
                            R.id.productNameEditText
                        ).text
                            .toString()
                            .trim(),
                        requireView().findViewById<BubbleEditText>(
                            R.id.caseSizeEditText
                        ).text
                            .toString()
                            .trim(),
                        requireView().findViewById<BubbleEditText>(
                            R.id.abvEditText
                        ).text
                            .toString()
                            .trim(),
                        requireView().findViewById<BubbleEditText>(
                            R.id.costOfGoodSoldEditText
                        ).text
                            .toString()
                            .trim(),
                        requireView().findViewById<BubbleEditText>(
                            R.id.estimatedComValueEditText
                        ).text
                            .toString()
                            .trim()

                    )
                }
                // Runs only after setProductDetails and only when validation passed; a null
                // presenter skips both calls.
                presenter?.loadDropDown()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val resId = R.anim.item_animation_from_bottom
        val animation = AnimationUtils
            .loadLayoutAnimation(context, resId)
        // The layout animation is assigned before it is started, and both lookups go through the
        // nullable view, so a missing container is skipped.
        this.view?.findViewById<ConstraintLayout>(
            R.id.productDetailContainer
        )
            ?.layoutAnimation = animation
        this.view?.findViewById<ConstraintLayout>(
            R.id.productDetailContainer
        )
            ?.startLayoutAnimation()
        // The tooltip click on the product section header goes to a ProductDetailsCallbacks with
        // index 1, a separate instance from the observer and the activity registration.
        this.view?.findViewById<SectionHeader>(
            R.id.productSection
        )?.setOnToolTipClickListener(
            ProductDetailsCallbacks(
                this,
                1
            )
        )
    }

    /**
     * ArrayAdapter renders each NamedOption through its toString in simple_spinner_item rows; the
     * caller passes the presenter's products, or an empty list when there is no presenter.
     */
    fun createBeverageAdapter(list: List<NamedOption>): ArrayAdapter<NamedOption> =
        ArrayAdapter(requireActivity(), R.layout.simple_spinner_item, list)

    /**
     * Null until onActivityCreated runs with an added parent fragment.
     */
    @JvmField
    var presenter: QuaveTroPresenter? = null
}
