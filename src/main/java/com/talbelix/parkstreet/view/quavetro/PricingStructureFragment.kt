/*
 * Drives a pricing form whose sections cover market, transportation, storage, import, distribution
 * and retail, each with number fields and dropdowns. It gets its presenter from the parent
 * fragment and wires buttons, compensation dropdowns and section-header tooltips to shared
 * listener classes, each created with a numeric code. Field values are written back through
 * PricingFieldUpdater runnables posted to each field, so they run later on the UI thread. The
 * chosen compensation type decides which margin or flat-fee fields are shown. submitInputs reads
 * every field and dropdown position back into the presenter, one call per section. Nearly every
 * method dereferences view with !!, so they may only run while the fragment's view exists.
 */
package com.talbelix.parkstreet.view.quavetro

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import presentation.base.BaseFragment
import butterknife.ButterKnife
import com.talbelix.parkstreet.view.custom.BubbleEditText
import com.talbelix.parkstreet.view.custom.BubbleSpinner
import com.parkstreet.R
import app.feed.NamedOption
import helpers.ActivityHelper
import app.quavetro.QuaveTroFragment as InteractivePricingFragment
import app.quavetro.QuaveTroPresenter as InteractivePricingPresenter
import com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter as PricingCalculation
import app.quavetro.PriceActionClickListener
import app.quavetro.PriceSectionListener
import app.quavetro.PricingFieldUpdater
import app.quavetro.ProductCategoryListener
import app.quavetro.ProductTypeListener
import app.common.TextStyler
import app.common.ViewUtils

/**
 * Owns no pricing data itself; values come from and go back to viewModel, and the view holds the
 * only other state.
 */
class PricingStructureFragment: BaseFragment() {
    @JvmField
    var viewModel: InteractivePricingPresenter? = null

    /**
     * Selects which text showTooltip builds; each constant has its own branch there.
     */
    enum class TooltipType{
        TYPE_MARKET,
        TYPE_TRANSPORTATION,
        TYPE_STORAGE,
        TYPE_IMPORT_NATIONAL_WHOLESALER,
        TYPE_DISTRIBUTION,
        TYPE_RETAIL
    }

    /**
     * Registers a PriceSectionListener with code 0 against the host activity once the activity
     * exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ActivityHelper.register(activity, PriceSectionListener(this, 0))
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ipt_pricing_structure, container, false).also {
            ButterKnife.bind(this, it)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the parent is not an InteractivePricingFragment. With no parent, or a
        // parent not yet added, viewModel stays null and the observer and populate block below is
        // skipped.
        parentFragment?.let {
            if (it.isAdded) viewModel = (it as InteractivePricingFragment).presenter
        }

        // The number passed to each shared listener selects the action it performs
        this.view!!.findViewById<Button>(R.id.generateButton).setOnClickListener(PriceActionClickListener(this, 0))

        // The import dropdown gets a ProductTypeListener and the distribution dropdown a
        // ProductCategoryListener; both receive this fragment.
        this.view!!.findViewById<BubbleSpinner>(R.id.importCompensationDropdown).setOnItemSelectedListener(
            ProductTypeListener(this))

        this.view!!.findViewById<BubbleSpinner>(R.id.distributionCompensationDropdown).setOnItemSelectedListener(
            ProductCategoryListener(this))

        // The same listener class serves generate, start over and reset, told apart only by the
        // codes 0, 1 and 2.
        this.view!!.findViewById<Button>(R.id.startOverButton).setOnClickListener(PriceActionClickListener(this, 1))
        this.view!!.findViewById<Button>(R.id.resetButton).setOnClickListener(PriceActionClickListener(this, 2))

        // The tooltip headers are looked up with ?., so a missing header is skipped, while the
        // buttons above use !! and would throw.
        this.view?.findViewById<SectionHeader>(R.id.marketSectionHeader)?.setOnToolTipClickListener(
            PriceSectionListener(this, 3))
        this.view?.findViewById<SectionHeader>(R.id.importSectionHeader)?.setOnToolTipClickListener(
            PriceSectionListener(this, 4))
        this.view?.findViewById<SectionHeader>(R.id.retailSectionHeader)?.setOnToolTipClickListener(
            PriceSectionListener(this, 5))
        this.view?.findViewById<SectionHeader>(R.id.distributionSectionHeader)?.setOnToolTipClickListener(
            PriceSectionListener(this, 6))
        this.view?.findViewById<SectionHeader>(R.id.storageSectionHeader)?.setOnToolTipClickListener(
            PriceSectionListener(this, 7))
        this.view?.findViewById<SectionHeader>(R.id.transportationSectionHeader)?.setOnToolTipClickListener(
            PriceSectionListener(this, 8))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is. Visibility is set before the fields are filled.
        viewModel?.let { vm ->
            vm.currentStepLiveData?.observe(viewLifecycleOwner, PriceSectionListener(this, 2))
            vm.productsLiveData?.observe(viewLifecycleOwner, PriceSectionListener(this, 1))
            updateSectionVisibility()
            populateFields()
        }

        // The layout animation is attached to the container and started at once, so its children
        // animate in each time the view is created.
        val animation = AnimationUtils.loadLayoutAnimation(context, R.anim.item_animation_from_bottom)

        this.view?.findViewById<ConstraintLayout>(R.id.pricingStructContainer)?.setLayoutAnimation(animation)
        this.view?.findViewById<ConstraintLayout>(R.id.pricingStructContainer)?.startLayoutAnimation()
        // OR-ing in the underline flag keeps any paint flags already set on the two text buttons.
        this.view!!.findViewById<Button>(R.id.resetButton).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
        this.view!!.findViewById<Button>(R.id.startOverButton).apply { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
    }

    /**
     * Reloads every field from viewModel.summaryInfo. info may be null when viewModel is null, and
     * it is handed to each updater as is. Each code passed to PricingFieldUpdater selects the
     * field it fills, matching the view it is posted to.
     */
    fun populateFields() {
        activity?.currentFocus?.clearFocus()

        val info = viewModel?.summaryInfo

        view!!.findViewById<BubbleSpinner>(R.id.marketDropdown).post(PricingFieldUpdater(this, info, 0))
        view!!.findViewById<BubbleEditText>(R.id.noOfCasesInBondEditText).post(PricingFieldUpdater(this, info, 9))
        view!!.findViewById<BubbleEditText>(R.id.palletsEditText).post(PricingFieldUpdater(this, info, 10))
        view!!.findViewById<BubbleEditText>(R.id.freightEditText).post(PricingFieldUpdater(this, info, 11))
        view!!.findViewById<BubbleEditText>(R.id.drayageEditText).post(PricingFieldUpdater(this, info, 12))
        view!!.findViewById<BubbleEditText>(R.id.brokerageEditText).post(PricingFieldUpdater(this, info, 13))
        view!!.findViewById<BubbleEditText>(R.id.inOutEditText).post(PricingFieldUpdater(this, info, 14))
        view!!.findViewById<BubbleEditText>(R.id.monthlyStorageEditText).post(PricingFieldUpdater(this, info, 15))
        view!!.findViewById<BubbleEditText>(R.id.storageTimeEditText).post(PricingFieldUpdater(this, info, 16))
        view!!.findViewById<BubbleEditText>(R.id.importFlatFeeEditText).post(PricingFieldUpdater(this, info, 17))
        view!!.findViewById<BubbleEditText>(R.id.importMarginEditText).post(PricingFieldUpdater(this, info, 1))

        view!!.findViewById<BubbleEditText>(R.id.distributionMarginEditText).post(PricingFieldUpdater(this, info, 2))
        view!!.findViewById<BubbleEditText>(R.id.distributionFlatFreeEditText).post(PricingFieldUpdater(this, info, 3))
        view!!.findViewById<BubbleEditText>(R.id.domesticTransportationEditText).post(PricingFieldUpdater(this, info, 4))
        view!!.findViewById<BubbleEditText>(R.id.distributionLastMileEditText).post(PricingFieldUpdater(this, info, 5))

        // Runs only when the presenter's dropdown has items. If it has none, neither compensation
        // dropdown gets an adapter and the compensation fields keep their current visibility. Both
        // dropdowns get separate adapters over the same list.
        viewModel?.dropDownIPT?.items?.let { items ->
            view!!.findViewById<BubbleSpinner>(R.id.importCompensationDropdown).setAdapter(createAdapter(items))
            // The stored index is shifted by one. For example, importTypeIndex 0 selects position
            // 1, while index -1 or null info selects position 0. A null type id becomes "-1",
            // which hides both import fields.
            view!!.findViewById<BubbleSpinner>(R.id.importCompensationDropdown).setSelection((info?.importTypeIndex ?: -1) + 1)
            updateImportFields(info?.importTypeId?.toString() ?: "-1")

            view!!.findViewById<BubbleSpinner>(R.id.distributionCompensationDropdown).setAdapter(createAdapter(items))
            view!!.findViewById<BubbleSpinner>(R.id.distributionCompensationDropdown).setSelection((info?.distributionTypeIndex ?: -1) + 1)
            updateDistributionFields(info?.distributionTypeId?.toString() ?: "-1")
        }

        // The retail updaters are posted after the dropdowns have been set up.
        view!!.findViewById<BubbleEditText>(R.id.retailPercentageEditText).post(PricingFieldUpdater(this, info, 6))
        view!!.findViewById<BubbleEditText>(R.id.retailShelfEditText).post(PricingFieldUpdater(this, info, 7))
        view!!.findViewById<BubbleEditText>(R.id.supplierMarginEditText).post(PricingFieldUpdater(this, info, 8))
    }

    /**
     * Only ever sets views to VISIBLE and never hides one. A section shown for an earlier
     * calculation type therefore stays visible if the type changes, and a null type changes
     * nothing.
     */
    fun updateSectionVisibility() {
        viewModel?.let { vm ->
            when(vm.getCalculationType()) {
                null -> {}

                // FOB shows only the retail shelf field. COST_PLUS shows the three cost cards plus
                // the supplier margin. Every other type shows the three cards plus the retail
                // shelf field.
                PricingCalculation.CalculationType.FOB -> {
                    view!!.findViewById<BubbleEditText>(R.id.retailShelfEditText).visibility = View.VISIBLE
                }

                PricingCalculation.CalculationType.COST_PLUS -> {
                    view!!.findViewById<CardView>(R.id.transportationSectionCard).visibility = View.VISIBLE
                    view!!.findViewById<CardView>(R.id.storageSectionCard).visibility = View.VISIBLE
                    view!!.findViewById<CardView>(R.id.importSectionCard).visibility = View.VISIBLE
                    view!!.findViewById<BubbleEditText>(R.id.supplierMarginEditText).visibility = View.VISIBLE
                }

                else -> {
                    view!!.findViewById<CardView>(R.id.transportationSectionCard).visibility = View.VISIBLE
                    view!!.findViewById<CardView>(R.id.storageSectionCard).visibility = View.VISIBLE
                    view!!.findViewById<CardView>(R.id.importSectionCard).visibility = View.VISIBLE
                    view!!.findViewById<BubbleEditText>(R.id.retailShelfEditText).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Expects a compensation type id as a string. "-1" hides both import fields, "1" shows the
     * margin field, and any other id, such as "2", shows the flat-fee field. Whichever of the pair
     * is not chosen is hidden.
     */
    fun updateImportFields(compensationType: String){
        when {
            compensationType == "-1" -> {
                hideImportFlatFee()
                hideImportMargin()
            }
            isMarginCompensation(compensationType) -> {
                hideImportFlatFee()
                view!!.findViewById<BubbleEditText>(R.id.importMarginEditText).visibility = View.VISIBLE
            }
            else -> {
                view!!.findViewById<BubbleEditText>(R.id.importFlatFeeEditText).visibility = View.VISIBLE
                hideImportMargin()
            }
        }
    }

    /**
     * Domestic transportation is shown for both real types. The last-mile field appears only with
     * a flat fee. "-1" hides all four distribution fields.
     */
    fun updateDistributionFields(compensationType: String){
        when {
            compensationType == "-1" -> {
                hideDistributionMargin()
                hideDistributionFlatFee()
                view!!.findViewById<BubbleEditText>(R.id.domesticTransportationEditText).visibility = View.GONE
                hideDistributionLastMile()
            }
            isMarginCompensation(compensationType) -> {
                view!!.findViewById<BubbleEditText>(R.id.distributionMarginEditText).visibility = View.VISIBLE
                showDomesticTransportation()
                hideDistributionFlatFee()
                hideDistributionLastMile()
            }
            else -> {
                view!!.findViewById<BubbleEditText>(R.id.distributionFlatFreeEditText).visibility = View.VISIBLE
                showDomesticTransportation()
                view!!.findViewById<BubbleEditText>(R.id.distributionLastMileEditText).visibility = View.VISIBLE
                hideDistributionMargin()
            }
        }
    }

    /**
     * Exact string match, so "01" or " 1" count as flat fee rather than margin.
     */
    fun isMarginCompensation(compensationType: String): Boolean = "1" == compensationType

    fun hideImportMargin(){
        view!!.findViewById<BubbleEditText>(R.id.importMarginEditText).visibility = View.GONE
    }

    fun hideImportFlatFee(){
        view!!.findViewById<BubbleEditText>(R.id.importFlatFeeEditText).visibility = View.GONE
    }

    fun hideDistributionMargin(){
        view!!.findViewById<BubbleEditText>(R.id.distributionMarginEditText).visibility = View.GONE
    }

    fun hideDistributionFlatFee(){
        view!!.findViewById<BubbleEditText>(R.id.distributionFlatFreeEditText).visibility = View.GONE
    }

    fun hideDistributionLastMile(){
        view!!.findViewById<BubbleEditText>(R.id.distributionLastMileEditText).visibility = View.GONE
    }

    fun showDomesticTransportation(){
        view!!.findViewById<BubbleEditText>(R.id.domesticTransportationEditText).visibility = View.VISIBLE
    }

    /**
     * Builds a new adapter on every call, using the app's own simple_spinner_item layout and the
     * given list without filtering.
     */
    fun createAdapter(items: List<NamedOption>): ArrayAdapter<NamedOption> =
        ArrayAdapter(requireContext(), R.layout.simple_spinner_item, items)

    /**
     * Sends the sections to the presenter in a fixed order: market, shipping, storage, import,
     * distribution, retail. Text is trimmed but sent even from hidden fields, so empty strings can
     * arrive. Dropdown positions are raw, so they include the one-place offset that populateFields
     * added.
     */
    fun submitInputs() {
        viewModel?.selectMarket(view!!.findViewById<BubbleSpinner>(R.id.marketDropdown).selectedItemPosition)

        viewModel?.setShippingCosts(
            view!!.findViewById<BubbleEditText>(R.id.noOfCasesInBondEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.palletsEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.freightEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.drayageEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.brokerageEditText).text.toString().trim()
        )

        viewModel?.setStorageCosts(
            view!!.findViewById<BubbleEditText>(R.id.inOutEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.monthlyStorageEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.storageTimeEditText).text.toString().trim()
        )

        viewModel?.setImportCompensation(
            view!!.findViewById<BubbleSpinner>(R.id.importCompensationDropdown).selectedItemPosition,
            view!!.findViewById<BubbleEditText>(R.id.importFlatFeeEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.importMarginEditText).text.toString().trim()
        )

        // The fields are passed as margin, domestic transportation, flat fee, then last mile.
        viewModel?.setDistribution(
            view!!.findViewById<BubbleSpinner>(R.id.distributionCompensationDropdown).selectedItemPosition,
            view!!.findViewById<BubbleEditText>(R.id.distributionMarginEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.domesticTransportationEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.distributionFlatFreeEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.distributionLastMileEditText).text.toString().trim()
        )

        viewModel?.setRetailPricing(
            view!!.findViewById<BubbleEditText>(R.id.retailPercentageEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.retailShelfEditText).text.toString().trim(),
            view!!.findViewById<BubbleEditText>(R.id.supplierMarginEditText).text.toString().trim()
        )
    }

    /**
     * The view parameter shadows the fragment's view and is the tapped header; it is passed as
     * both arguments to showTooltipDefault. Nothing is shown while viewModel is null.
     */
    fun showTooltip(view: View, type: TooltipType) {
        viewModel?.let { vm ->
            when(type) {
                TooltipType.TYPE_MARKET -> ViewUtils.showTooltipDefault(view, view,
                    TextStyler.applyBoldSpans(getString(R.string.market_tooltip),
                        getString(R.string.market_tooltip_bold_text)))
                TooltipType.TYPE_TRANSPORTATION
                -> ViewUtils.showTooltipDefault(
                    view, view,
                    TextStyler.applyBoldSpans(
                        getString(R.string.transportation_tooltip),
                        getString(R.string.transportation_tooltip_bold_text1),
                        getString(R.string.transportation_tooltip_bold_text2),
                        getString(R.string.transportation_tooltip_bold_text3),
                        getString(R.string.transportation_tooltip_bold_text4),
                        getString(R.string.transportation_tooltip_bold_text5)
                    )
                )
                TooltipType.TYPE_STORAGE -> ViewUtils.showTooltipDefault(view, view,
                    TextStyler.applyBoldSpans(
                        getString(R.string.storage_tooltip),
                        getString(R.string.storage_tooltip_bold_text1),
                        getString(R.string.storage_tooltip_bold_text2),
                        getString(R.string.storage_tooltip_bold_text3)
                    ))
                // Starts from the compensation-type text and, for a real import type, adds a blank
                // line and either the margin or the flat-fee explanation. Id "1" adds the margin
                // text, other ids add the flat-fee text, and "-1" leaves the base text alone. All
                // three bold phrases are always passed to applyBoldSpans.
                TooltipType.TYPE_IMPORT_NATIONAL_WHOLESALER -> {
                    StringBuilder(getString(R.string.import_tooltip_compensation_type)).let { summary ->
                        vm.summaryInfo.importTypeId.toString().let { type ->
                            if(type != "-1") {
                                if (isMarginCompensation(type))
                                    summary.append("\n\n" + getString(R.string.import_tooltip_wholesaler_margin))
                                else
                                    summary.append("\n\n" + getString(R.string.import_tooltip_flat_fee))
                            }
                        }
                        ViewUtils.showTooltipDefault(
                            view, view,
                            TextStyler.applyBoldSpans(
                                summary.toString(),
                                getString(R.string.import_tooltip_compensation_type_bold),
                                getString(R.string.import_tooltip_wholesaler_margin_bold),
                                getString(R.string.import_tooltip_flat_fee_bold)
                            )
                        )
                    }
                }
                // Builds the text the same way as the import tooltip, but reads distributionTypeId
                // and offers five bold phrases.
                TooltipType.TYPE_DISTRIBUTION -> {
                    StringBuilder(getString(R.string.distribution_tooltip_compensation_type)).let { summary ->
                        vm.summaryInfo.distributionTypeId.toString().let { type ->
                            if(type != "-1") {
                                if (isMarginCompensation(type))
                                    summary.append("\n\n" + getString(R.string.distribution_tooltip_margin))
                                else
                                    summary.append("\n\n" + getString(R.string.distribution_tooltip_flat_fee))
                            }
                        }
                        ViewUtils.showTooltipDefault(
                            view, view,
                            TextStyler.applyBoldSpans(
                                summary.toString(),
                                getString(R.string.distribution_tooltip_bold_text1),
                                getString(R.string.distribution_tooltip_bold_text2),
                                getString(R.string.distribution_tooltip_bold_text3),
                                getString(R.string.distribution_tooltip_bold_text4),
                                getString(R.string.distribution_tooltip_bold_text5)
                            )
                        )
                    }
                }
                // COST_PLUS uses the second retail text. Every other calculation type, including
                // null, falls back to the first.
                TooltipType.TYPE_RETAIL -> {
                    StringBuilder().let { summary ->
                        if(vm.getCalculationType() == PricingCalculation.CalculationType.COST_PLUS)
                            summary.append(getString(R.string.retail_tooltip2))
                        else
                            summary.append(getString(R.string.retail_tooltip1))
                        ViewUtils.showTooltipDefault(view, view,
                            TextStyler.applyBoldSpans(
                                summary.toString(),
                                getString(R.string.retail_tooltip_bold_text1),
                                getString(R.string.retail_tooltip_bold_text2),
                                getString(R.string.retail_tooltip_bold_text3)
                        ))
                    }
                }
            }
        }
    }
}
