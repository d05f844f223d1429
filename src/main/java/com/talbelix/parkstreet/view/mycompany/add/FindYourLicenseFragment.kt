/*
 * A form screen where the user picks a state and enters a license number to look up a company. The
 * shared CompanyAddViewModel comes from the host when it implements StateProvider.
 * onActivityCreated fills the state dropdown from the view model's drop-down data, restores the
 * last selection and watches the loading flag to show or dismiss a progress dialog. Searching
 * validates both fields, then either scrolls to a failing field or runs findLicence with the
 * trimmed license and the selected state's id. The dropdown position is kept in savedState across
 * view teardown, and onDestroy disposes the view model's use cases.
 */
package com.talbelix.parkstreet.view.mycompany.add

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.custom.BubbleSpinner
import com.talbelix.parkstreet.view.quavetro.SectionHeader
import com.parkstreet.R
import app.common.ViewUtils
import app.ui.company.CompanyAddViewModel
import app.ui.company.LicenceSearchCallback
import app.ui.company.StateProvider
import kotlinx.android.synthetic.main.fragment_find_license.*
import presentation.base.BaseFragment
import app.usecase.CompanyByLicenseRequest

class FindYourLicenseFragment : BaseFragment() {
    /**
     * This stays null when the host is not a StateProvider. Every use goes through ?., so loading,
     * search and disposal then do nothing.
     */
    private var viewModel: CompanyAddViewModel? = null
    /**
     * This is a plain field on the fragment instance, not the system's saved-instance bundle. It
     * survives the view being destroyed and rebuilt, but not the fragment being recreated.
     */
    val savedState: Bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val fragmentView = inflater.inflate(
                R.layout.fragment_find_license, container, false)

        ButterKnife.bind(this, fragmentView)

        return fragmentView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val state = context
        if(state is StateProvider) {
            viewModel = (context as StateProvider).state
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without drop-down data, no adapter is set and the saved selection is not restored.
        val details = viewModel?.dropDowns
        if(details != null) {
            stateDropdown.adapter = ArrayAdapter(
                requireContext(), R.layout.simple_spinner_item,
                details.secondaryPreferences
            )
            if(savedState.containsKey(KEY_STATE)) {
                // The selection is posted, so it runs after the adapter assignment has been queued
                // on the spinner.
                stateDropdown.post {
                    stateDropdown.setSelection(savedState.getInt(KEY_STATE))
                }
            }
        }

        view?.findViewById<SectionHeader>(R.id.licenceInfoHeader)
                ?.setOnToolTipClickListener {
                    showToolTip(R.string.license_tool_tip_title,
                            R.string.license_tool_tip_body)
                }

        // The fragment is the lifecycle owner here. A null or false value dismisses the dialog.
        viewModel?.loading?.observe(this, Observer {
            if (it == true) showProgressDialog()
            else dismissProgressDialog()
        })
    }

    override fun onStart() {
        super.onStart()

        viewModel?.analytics?.logScreenView(activity, "Search")
    }

    override fun onDestroyView() {
        // The selected position is saved while the view still exists; if the view is already gone,
        // nothing is stored.
        val dropdown = view?.findViewById<BubbleSpinner>(R.id.stateDropdown)
        if(dropdown != null) {
            savedState.putInt(KEY_STATE,
                dropdown.selectedItemPosition)
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposes each of the use cases listed and clears the loading flag through hideLoading.
        viewModel?.run {
            findLicence.dispose()
            getDropDowns.dispose()
            createCompanyUseCase.dispose()
            createRetailCompanyUseCase.dispose()
            changeCompanyUseCase.dispose()
            hideLoading()
        }

        super.onDestroy()
    }

    @OnClick
    fun onSearchButtonClicked() {
        dismissProgressDialog()
        var isSuccess: Boolean = true
        var focusView: View? = null
        // Both fields are validated even when the first one fails, so both can show errors. If
        // both fail, focusView ends on the license field because it is assigned last.
        val stateValid = run {
            stateDropdown.validate()
        }
        if(!stateValid) {
            focusView = stateDropdown
            isSuccess = false
        }
        val licenseValid = run {
            licenceNumberEditText.validate()
        }
        if(!licenseValid) {
            focusView = licenceNumberEditText
            isSuccess = false
        }
        if(!isSuccess) {
            activity?.currentFocus?.clearFocus()
            val scrollView = scrollView
            // Scrolls to the last invalid field instead of starting a search.
            ViewUtils.scrollToViewDefault(scrollView, focusView)
        } else {
            viewModel?.apply {
                val license = licenceNumberEditText.text.toString().trim()
                val selectedPosition = stateDropdown.selectedItemPosition
                // When the entry or its id is null, 0 is sent; otherwise the id is converted with
                // toInt.
                var stateId = 0
                // The state id comes from the dropdown entry at the selected position
                dropDowns?.secondaryPreferences?.get(selectedPosition)?.id?.let {
                    stateId = it.toInt()
                }
                // showLoading is called before the search runs. LicenceSearchCallback is given
                // this view model to handle the result.
                showLoading()
                findLicence.executeWith(
                    LicenceSearchCallback(this),
                    CompanyByLicenseRequest.Args(license, stateId)
                )
            }
        }
    }

    private companion object {
        private const val KEY_STATE = "statePosition"
    }
}
