/*
 * Reacts on behalf of the create-company fragment to its observed values and to focus-change
 * events. The mode given at construction decides how each value is read: as a looked-up company,
 * as a loading flag, or as a screen change. For a retailer, a looked-up company fills the form's
 * text fields and dropdowns, then disables and dims each filled one. A loading flag shows or hides
 * the progress layout. Reaching the dashboard screen puts the entered name and the searched
 * company's data into a bundle for navigation. Every step finds its views through the fragment's
 * current view, so calls need that view to exist.
 */
package app.ui.company

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.ViewUtils
import app.feed.CompanyDetails.CompanyInfo
import listeners.FocusChangeListener
import com.talbelix.parkstreet.view.custom.BubbleEditText
import com.talbelix.parkstreet.view.custom.BubbleSpinner
import com.talbelix.parkstreet.view.mycompany.add.CompanyScreen
import com.talbelix.parkstreet.view.mycompany.add.CompanyType
import com.talbelix.parkstreet.view.mycompany.add.CreateCompanyFragment
import com.parkstreet.R
import text.StringReplacer
import mapper.BaseMapper

/**
 * Observes a value of any type and casts it according to mode, so an instance must be attached
 * only to the stream that its mode expects.
 */
class CreateCompanyObserver(
    private val fragment: CreateCompanyFragment,
    private val mode: Int
) : FocusChangeListener, Observer<Any?> {

    // The mode picks which of the fragment's LiveData streams this observer handles.
    override fun onChanged(result: Any?) {
        when (mode) {
            1 -> handleSearchResult(result as CompanyInfo?)
            2 -> handleLoadingScreen(result as Boolean)
            else -> handleDashboardScreenResult(result as CompanyScreen?)
        }
    }

    /**
     * A null value is ignored, and only a view model whose company type is Retailer leads to the
     * form being filled.
     */
    private fun handleSearchResult(companyInfo: CompanyInfo?) {
        if (companyInfo == null) {
            return
        }
        val viewModel = fragment.viewModel
        if (viewModel != null && viewModel.companyType == CompanyType.Retailer) {
            populateCompanyFields(companyInfo, viewModel)
        }
    }

    /**
     * Fills each form field from the company info only when its value is non-empty, so blank data
     * leaves that field editable. Each filled field is disabled and set to half alpha.
     */
    private fun populateCompanyFields(
        companyInfo: CompanyInfo,
        viewModel: CompanyAddViewModel
    ) {
        // The heading and the button text change first, so the screen switches to review wording
        // even if no field below gets a value.
        fragment.view?.findViewById<TextView>(R.id.textView35)!!
            .setText(R.string.review_company_info)
        fragment.view?.findViewById<Button>(R.id.createButton)!!
            .setText(R.string.confirm_company)
        companyInfo.companyName?.takeIf { it.isNotEmpty() }?.let {
            // The field value is passed both as the first and the third argument, and the matching
            // edit text is looked up again on the binder's result before it is disabled.
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.companyName",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.companyNameEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.companyNameEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.companyNameEditText)!!.alpha =
                .5f
        }
        companyInfo.companyWebsite?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.companyWebsite",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.companyWebsiteEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.companyWebsiteEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.companyWebsiteEditText)!!.alpha =
                .5f
        }
        companyInfo.companyBeverageCategories?.takeIf { it.isNotEmpty() }?.let {
            // The stored categories are converted with BaseMapper.map before being handed to
            // the fragment.
            fragment.updateBeverageCategories(BaseMapper.map(companyInfo.companyBeverageCategories))
            fragment.view?.findViewById<BubbleEditText>(R.id.beverageCategorySpinner)!!.isEnabled =
                false
            fragment.view?.findViewById<BubbleEditText>(R.id.beverageCategorySpinner)!!.alpha =
                .5f
        }
        companyInfo.companyLicense?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.companyLicense",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.companyLicenceEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.companyLicenceEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.companyLicenceEditText)!!.alpha =
                .5f
        }
        // The logo field is compared with the integer 1; a match sets the field's text to the view
        // string and dims it but does not disable it.
        if (companyInfo.hasCompanyLogo == 1) {
            fragment.view?.findViewById<BubbleEditText>(R.id.logoEditText)
                ?.setText(fragment.getString(R.string.view))
            fragment.view?.findViewById<BubbleEditText>(R.id.logoEditText)!!.alpha = .5f
        }
        companyInfo.addressOne?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.address1",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.streetAddressEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.streetAddressEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.streetAddressEditText)!!.alpha =
                .5f
        }
        companyInfo.city?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.city",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.cityEditText), fragment
            )?.findViewById<BubbleEditText>(R.id.cityEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.cityEditText)!!.alpha = .5f
        }

        // Finds the country entry whose id string equals countryId as text; for example, countryId
        // 7 matches the entry with id "7". When no entry matches, the country dropdown is left
        // unchanged.
        val names = viewModel.dropDowns?.primaryPreferences
        val value = names?.find {
            it.id == companyInfo.countryId.toString()
        }
        if (value != null) {
            // The -1 fallback applies only if the dropdown list cannot be reached a second time; a
            // found entry gives its position in the same list.
            val indexOf = viewModel.dropDowns?.primaryPreferences?.indexOf(value) ?: -1
            // The selection is posted to the spinner's message queue rather than applied at once,
            // so it runs on the UI thread after the work already queued there.
            fragment.view?.findViewById<BubbleSpinner>(R.id.countryDropdown)!!.post(
                SpinnerAdvanceRunnable(fragment, indexOf, 0)
            )
            fragment.view?.findViewById<BubbleSpinner>(R.id.countryDropdown)!!.isEnabled =
                false
            fragment.view?.findViewById<BubbleSpinner>(R.id.countryDropdown)!!.alpha = .5f
        }
        // The free-text state field is filled and made visible only when the state text is
        // non-empty and stateId, as a string, equals "100".
        companyInfo.nonUsState?.takeIf { it.isNotEmpty() && companyInfo.stateId.toString() == "100" }
            ?.let {
                FormFieldBinder.bindTextField(
                    it,
                    "companyInfo.nonUSState",
                    it,
                    fragment.view?.findViewById<BubbleEditText>(R.id.nonUSStateEditText),
                    fragment
                )?.findViewById<BubbleEditText>(R.id.nonUSStateEditText)!!.visibility = View.VISIBLE
                fragment.view?.findViewById<BubbleEditText>(R.id.nonUSStateEditText)!!.isEnabled =
                    false
                fragment.view?.findViewById<BubbleEditText>(R.id.nonUSStateEditText)!!.alpha =
                    .5f
            }

        // Follows the same lookup and posting steps as the country dropdown, but against the
        // secondary list and the state spinner, with 1 as the last runnable argument instead of 0.
        val names2 = viewModel.dropDowns?.secondaryPreferences
        val value2 = names2?.find {
            it.id == companyInfo.stateId.toString()
        }
        if (value2 != null) {
            val stateIndex = viewModel.dropDowns?.secondaryPreferences?.indexOf(value2) ?: -1
            fragment.view?.findViewById<BubbleSpinner>(R.id.stateDropdown)!!.post(
                SpinnerAdvanceRunnable(fragment, stateIndex, 1)
            )
            fragment.view?.findViewById<BubbleSpinner>(R.id.stateDropdown)!!.isEnabled = false
            fragment.view?.findViewById<BubbleSpinner>(R.id.stateDropdown)!!.alpha = .5f
        }
        companyInfo.zipCode?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.zipCode",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.zipCodeEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.zipCodeEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.zipCodeEditText)!!.alpha = .5f
        }
        companyInfo.contactFirstName?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.contactFirstName",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.firstNameEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.firstNameEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.firstNameEditText)!!.alpha = .5f
        }
        companyInfo.contactLastName?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.contactLastName",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.lastNameEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.lastNameEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.lastNameEditText)!!.alpha = .5f
        }
        companyInfo.contactEmail?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.contactEmail",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.emailEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.emailEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.emailEditText)!!.alpha = .5f
        }
        companyInfo.contactPhone?.takeIf { it.isNotEmpty() }?.let {
            FormFieldBinder.bindTextField(
                it,
                "companyInfo.contactPhone",
                it,
                fragment.view?.findViewById<BubbleEditText>(R.id.phoneNumberEditText),
                fragment
            )?.findViewById<BubbleEditText>(R.id.phoneNumberEditText)!!.isEnabled = false
            fragment.view?.findViewById<BubbleEditText>(R.id.phoneNumberEditText)!!.alpha =
                .5f
        }
    }

    /**
     * Shows the progress layout for true and removes it from layout with GONE for false.
     */
    private fun handleLoadingScreen(isVisible: Boolean) {
        fragment.view?.findViewById<LinearLayout>(R.id.progressLoad)!!.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Any screen value other than DashboardScreen, null included, is ignored.
     */
    private fun handleDashboardScreenResult(currentScreen: CompanyScreen?) {
        if (currentScreen == CompanyScreen.DashboardScreen) {
            val bundle = Bundle()
            // The company name is read back from the edit text and trimmed, so the bundle carries
            // what the field shows rather than the searched value.
            bundle.putString(
                "extraCompanyName",
                StringReplacer.trim(
                    fragment.view?.findViewById<BubbleEditText>(R.id.companyNameEditText)!!.text.toString()
                ).toString()
            )
            // The id comes from the searched company's current value and is null if no company was
            // found.
            bundle.putString("extraCompanyId", fragment.viewModel?.searchedCompany?.value?.companyId)
            // When the view model is null the flag defaults to true, although navigation below
            // then does not happen, because it also goes through the view model.
            bundle.putBoolean("extraHasUsers", fragment.viewModel?.canSubmit ?: true)
            fragment.viewModel?.navigator?.navigateToDashboard(fragment.activity, bundle)
        }
    }

    /**
     * Acts only when isOpen is true, and returns early if the activity has no focused view.
     */
    override fun onVisibilityToggled(isOpen: Boolean) {
        if (isOpen) {
            val focusedView = fragment.activity?.currentFocus ?: return
            // Asks for a new layout of the focused view before the scroll view is moved to bring
            // it on screen.
            focusedView.requestLayout()
            // The 50 dp margin is converted to pixels with the screen density; for example, a
            // density of 2.0 gives a 100 px offset.
            ViewUtils.scrollToView(
                fragment.view?.findViewById<ScrollView>(R.id.scrollView)!!,
                focusedView,
                (50 * fragment.requireContext().resources.displayMetrics.density).toInt()
            )
        }
    }
}
