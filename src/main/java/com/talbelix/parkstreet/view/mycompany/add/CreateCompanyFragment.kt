/*
 * Runs a company sign-up form whose state lives in a CompanyAddViewModel taken from the host
 * activity in onAttach. onViewCreated fills the dropdowns and contact fields from that model,
 * builds the clickable terms text and registers observers for loading, navigation and
 * searched-company data. Logo, category and sub-type pickers report back through onActivityResult:
 * images go through startCrop to a square UCrop result, and picked entries replace the model's
 * lists and show as counts. The create button validates every field, then scrolls to a failing one
 * or submits through the view model. photoPath is kept in the instance state so a pending camera
 * result survives recreation of the fragment.
 */
package com.talbelix.parkstreet.view.mycompany.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TextView
import presentation.base.BaseFragment
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import androidx.core.content.ContextCompat
import com.talbelix.parkstreet.utils.FileUtils
import com.talbelix.parkstreet.view.custom.BubbleEditText
import com.parkstreet.R
import com.yalantis.ucrop.UCrop
import app.common.DialogUtils
import app.common.TextStyler
import app.common.ViewUtils
import app.ui.company.CompanyAddViewModel
import company.CompanyClickListener
import app.ui.company.CreateCompanyCallback
import app.ui.company.CreateCompanyObserver
import app.ui.company.LegalLinkClickListener
import app.ui.company.NonUsStateToggleListener
import app.ui.company.StateProvider
import helpers.ActivityHelper
import kotlinx.android.synthetic.main.fragment_create_company.*
import app.listener.EditorKeyListener
import app.util2.Logger
import mapper.BaseMapper
import app.feed.model.ParcelableEntry
import app.usecase.CompanyCreateUseCase
import app.usecase.UiHelper
import java.io.File
import java.io.IOException

class CreateCompanyFragment : BaseFragment() {

    /**
     * Image path read when request code 3 returns and handed to startCrop; onSaveInstanceState and
     * onActivityCreated carry it across recreation under the "photo_path" key.
     */
    @JvmField var photoPath: String? = null

    /**
     * Set only in onAttach when the host implements StateProvider; while it stays null, every
     * viewModel?. call in this fragment does nothing, including the submit in onClick.
     */
    @JvmField var viewModel: CompanyAddViewModel? = null

    companion object {
        /**
         * Code given to the CreateCompanyObserver registered with ActivityHelper, kept apart from
         * the codes 1, 2 and 3 used for the observers in onViewCreated.
         */
        const val DEFAULT_CODE: Int = 0
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onActivityCreated, or the camera path is lost after
        // recreation.
        outState.putString("photo_path", photoPath)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored only when a saved bundle exists, so on a first start photoPath keeps whatever
        // value it already had.
        savedInstanceState?.let { photoPath = it.getString("photo_path") }
        ActivityHelper.register(
            activity, CreateCompanyObserver(
                this, DEFAULT_CODE
            )
        )
    }

    /**
     * Two independent checks run in turn: the first handles the UCrop result by resultCode, and
     * the second handles the picker request codes 1 to 4, but only when resultCode is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UCrop.REQUEST_CROP) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // If the intent, the output Uri or its path is missing, the crop result is
                    // dropped without any message.
                    data?.let { intentData ->
                        UCrop.getOutput(intentData)?.let { cropResultUri ->
                            cropResultUri.path?.let { savedImagePath ->
                                val imageFile = File(savedImagePath)
                                val logoEditText = view?.findViewById<BubbleEditText>(
                                    R.id.logoEditText
                                )
                                // Only the file name is shown in the logo field; the full File
                                // goes to the view model.
                                logoEditText?.setText(imageFile.name)
                                // The cropped file becomes licenceFile, which the retail use case
                                // sends in its Params.
                                viewModel?.licenceFile = imageFile
                                Logger.info(
                                    "EditProfileFragment", buildString {
                                        append("After crop image saved at ")
                                        append(imageFile.absolutePath)
                                        append(" relevant uri=")
                                        append(savedImagePath)
                                    })
                            }
                        }
                    }
                }

                UCrop.RESULT_ERROR -> {
                    // UCrop stores the failure in the result intent; UiHelper turns it into a
                    // message for the toast.
                    val exception = UCrop.getError(data!!) as Exception
                    showToast(
                        UiHelper.getExceptionMessage(
                            requireActivity(), exception
                        )
                    )
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            run {
                // Each code matches the code its picker was started with; any other code falls
                // into the empty else branch.
                when (requestCode) {
                    // Photo taken with the camera
                    3 -> startCrop(photoPath)
                    // Photo picked from the gallery
                    4 -> run {
                        if (data == null || data.data == null) {
                            Logger.info(
                                CreateCompanyFragment::class.java.simpleName, "No data in the extra"
                            )
                            // This return leaves onActivityResult as a whole, which skips nothing,
                            // because the request-code switch is its last step.
                            return
                        }
                        val photoUri = data.data
                        if (photoUri != null) {
                            val activity = activity!!
                            // The DATA column is queried to turn the content Uri into a file path,
                            // since startCrop builds a File from a String path.
                            val cursor: Cursor? = activity.contentResolver.query(
                                photoUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null
                            )
                            if (cursor != null) {
                                val columnIndex = cursor.getColumnIndexOrThrow(
                                    MediaStore.Images.Media.DATA
                                )
                                // Only the first row is read, so a query matching one image gives
                                // its path directly.
                                cursor.moveToFirst()
                                val imageFilePath = cursor.getString(columnIndex)
                                // The cursor is closed before cropping starts, so it is not held
                                // open while UCrop runs.
                                cursor.close()
                                startCrop(imageFilePath)
                            }
                        }
                    }

                    // Beverage categories picked
                    1 -> {
                        data?.let {
                            // Both pickers return their entries under the same
                            // "selected_filed_list" extra; only the request code tells them apart.
                            if (data.hasExtra("selected_filed_list")) {
                                val mSelectedValues = data.getParcelableArrayListExtra<ParcelableEntry>(
                                    "selected_filed_list"
                                )
                                if (mSelectedValues != null) {
                                    updateBeverageCategories(mSelectedValues)
                                }
                            }
                        }
                    }

                    // Company sub types picked
                    2 -> {
                        data?.let {
                            if (data.hasExtra("selected_filed_list")) {
                                val mSelectedValues = data.getParcelableArrayListExtra<ParcelableEntry>(
                                    "selected_filed_list"
                                )
                                mSelectedValues?.let {
                                    // Clearing before adding makes the picker's list the whole new
                                    // selection rather than merging it with the old one.
                                    viewModel?.removedMembers?.clear()
                                    viewModel?.removedMembers?.addAll(mSelectedValues)
                                }
                                if (mSelectedValues != null) {
                                    // The count is written to the sub-type field; for example, 2
                                    // entries show the number_selected text formatted with 2.
                                    showSelectedCount(
                                        mSelectedValues.size, view?.findViewById(
                                            R.id.companySubTypeSpinner
                                        )
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model comes from the host's state, so it outlives this fragment and keeps
        // selections made through the pickers.
        if (context is StateProvider) {
            viewModel = context.getState()
        }
    }

    @OnCheckedChanged(R.id.termsConditionCheckBox)
    fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val context = activity
        if (context != null) {
            // The box tint follows its state: colorPrimary when checked, grayShade27 when not.
            if (isChecked) {
                termsConditionCheckBox.buttonTintList =
                    ContextCompat.getColorStateList(
                        context, R.color.colorPrimary
                    )
            } else {
                termsConditionCheckBox.buttonTintList =
                    ContextCompat.getColorStateList(
                        context, R.color.grayShade27
                    )
            }
        }
    }

    @OnClick(R.id.createButton)
    internal fun onClick(view: View) {
        // Each failing check overwrites focusView, so the scroll target is the last failing check
        // in this order, with company name last; for example, an invalid email and an invalid
        // company name scroll to the company name.
        if (view.id == R.id.createButton) {
            // Any open progress dialog is closed before validation starts.
            dismissProgressDialog()
            var focusView: View? = null
            var cancel = false
            val data = isValidPersonalInfo()
            if (data.first.not()) {
                cancel = true
                focusView = data.second
            }
            val addressData = isValidPostalAddress()
            if (addressData.first.not()) {
                cancel = true
                focusView = addressData.second
            }
            // Retailers must fill in the licence field; every other type must pick at least one
            // sub-type, and Maker must also pick at least one beverage category.
            if (viewModel?.companyType == CompanyType.Retailer) {
                if (!companyLicenceEditText.validate()) {
                    cancel = true
                    focusView = companyLicenceEditText
                }
            } else {
                if (viewModel?.companyType == CompanyType.Maker) {
                    // With a null viewModel this comparison is false, so no error is raised for
                    // the spinner.
                    if (viewModel?.selectedMembers?.size == 0) {
                        cancel = true
                        beverageCategorySpinner.isErrorEnabled = true
                        beverageCategorySpinner.setError(
                            R.string.msg_mandatory_field
                        )
                        focusView = beverageCategorySpinner
                    } else {
                        beverageCategorySpinner.isErrorEnabled = false
                    }
                    // Marking the spinner as validated lets showSelectedCount raise its error
                    // later if the selection becomes empty.
                    beverageCategorySpinner.hasValidationPerformed = true
                }
                if (viewModel?.removedMembers?.size == 0) {
                    cancel = true
                    companySubTypeSpinner.isErrorEnabled = true
                    companySubTypeSpinner.setError(
                        R.string.msg_mandatory_field
                    )
                    focusView = companySubTypeSpinner
                } else {
                    companySubTypeSpinner.isErrorEnabled = false
                }
                companySubTypeSpinner.hasValidationPerformed = true
            }
            // Check for a valid company name
            if (!companyNameEditText.validate()) {
                cancel = true
                focusView = companyNameEditText
            }
            if (!cancel) {
                // The terms box is checked only once every field is valid, so the alert appears
                // only on an otherwise complete form.
                if (!termsConditionCheckBox.isChecked) {
                    DialogUtils.showAlert(
                        activity, getString(R.string.please_check_verification_box)
                    )
                    cancel = true
                }
            }
            if (cancel) {
                // There was an error; scroll to the form field with the error.
                val activity = activity
                val activityView = activity?.currentFocus
                activityView?.clearFocus()
                // focusView is null when only the terms box failed; in that case the scroll gets a
                // null target.
                ViewUtils.scrollToViewDefault(scrollView, focusView)
            } else {
                //perform company create operation
                viewModel?.let {
                    val companyName = companyNameEditText.text.toString().trim()
                    val website = companyWebsiteEditText.text.toString().trim()
                    val licenseNumber = companyLicenceEditText.text.toString().trim()
                    val streetAddress = streetAddressEditText.text.toString().trim()
                    val city = cityEditText.text.toString().trim()
                    val spinnerPosition = stateDropdown.selectedItemPosition
                    val nonUSState = nonUSStateEditText.text.toString().trim()
                    val zipCode = zipCodeEditText.text.toString().trim()
                    val countrySpinnerPosition = countryDropdown.selectedItemPosition
                    val firstName = firstNameEditText.text.toString().trim()
                    val lastName = lastNameEditText.text.toString().trim()
                    val email = emailEditText.text.toString().trim()
                    val phoneNumberEditText = phoneNumberEditText.text.toString()
                    val phoneNumber =
                        phoneNumberEditText.trim()
                    var id: String? = null
                    var stateName: String? = null
                    // Spinner positions index the same lists given to the adapters in
                    // onViewCreated, so a position maps straight to its entry; if a list is null,
                    // its id and name stay null.
                    if (it.dropDowns != null && it.dropDowns?.secondaryPreferences != null) {
                        id = it.dropDowns?.secondaryPreferences?.get(spinnerPosition)?.id
                        stateName = it.dropDowns?.secondaryPreferences?.get(spinnerPosition)?.name
                    }
                    var countryCode: String? = null
                    var countryName: String? = null
                    if (it.dropDowns != null && it.dropDowns?.primaryPreferences != null) {
                        countryCode =
                            it.dropDowns?.primaryPreferences?.get(countrySpinnerPosition)?.id
                        countryName =
                            it.dropDowns?.primaryPreferences?.get(countrySpinnerPosition)?.name
                    }
                    when {
                        // A retailer with a searched company goes through
                        // createRetailCompanyUseCase, built from that company's ids and sub-types;
                        // every other case calls createCompany with the form values.
                        it.companyType == CompanyType.Retailer -> {
                            val searchedCompany = it.searchedCompany.getValue()
                            if (searchedCompany != null) {
                                val data = BaseMapper.map(searchedCompany.companySubTypes)
                                // The searched company's mapped sub-types replace any earlier
                                // selection before the list is turned into JSON for the request.
                                it.removedMembers.clear()
                                it.removedMembers.addAll(data)
                                val companyId = searchedCompany.companyId
                                // Both values are sent as their toString text.
                                val ageCheckType = searchedCompany.ageCheckType.toString()
                                val distributorIds = searchedCompany.distributorIds.toString()
                                // Loading is shown before the use case runs; CreateCompanyCallback
                                // receives the view model and the company id for the reply.
                                it.showLoading()
                                it.createRetailCompanyUseCase.execute(
                                    CreateCompanyCallback(
                                        it, companyId
                                    ),
                                    CompanyCreateUseCase
                                        .Params(
                                            companyId,
                                            companyName,
                                            licenseNumber,
                                            ageCheckType,
                                            it.toJsonArray(it.removedMembers),
                                            website,
                                            it.toJsonArray(it.selectedMembers),
                                            it.companyTypeId,
                                            distributorIds,
                                            streetAddress,
                                            city,
                                            countryCode,
                                            countryCode,
                                            id,
                                            id,
                                            nonUSState,
                                            zipCode,
                                            firstName,
                                            lastName,
                                            email,
                                            phoneNumber,
                                            "true",
                                            it.licenceFile,
                                            null
                                        )
                                )
                            } else {
                                // A retailer without a searched company uses the same
                                // createCompany path as the other types.
                                it.createCompany(
                                    companyName,
                                    licenseNumber,
                                    website,
                                    streetAddress,
                                    city,
                                    id,
                                    nonUSState,
                                    zipCode,
                                    countryCode,
                                    firstName,
                                    lastName,
                                    email,
                                    phoneNumber
                                )
                            }
                        }
                        else -> {
                            it.createCompany(
                                companyName,
                                licenseNumber,
                                website,
                                streetAddress,
                                city,
                                id,
                                nonUSState,
                                zipCode,
                                countryCode,
                                firstName,
                                lastName,
                                email,
                                phoneNumber
                            )
                        }
                    }
                }
            }
        }
    }

    // Validates the contact person fields; returns whether all are valid and the field to focus otherwise
    private fun isValidPersonalInfo(): Pair<Boolean, View?> {
        var focusView: View? = null
        var valid = true
        // Every field is validated even after one fails, so each shows its own error; focus ends
        // on the last failing check, which makes first name win over phone.
        if (!phoneNumberEditText.validate()) {
            focusView = phoneNumberEditText
            valid = false
        }
        if (!emailEditText.validate()) {
            focusView = emailEditText
            valid = false
        }
        if (!lastNameEditText.validate()) {
            focusView = lastNameEditText
            valid = false
        }
        if (!firstNameEditText.validate()) {
            focusView = firstNameEditText
            valid = false
        }
        return Pair(valid, focusView)
    }

    // Validates the address fields; returns whether all are valid and the field to focus otherwise
    private fun isValidPostalAddress(): Pair<Boolean, View?> {
        var focusView: View? = null
        var valid = true
        // As in isValidPersonalInfo, all checks run and the last failing one decides the focus, so
        // an invalid street address takes priority.
        if (!countryDropdown.validate()) {
            focusView = countryDropdown
            valid = false
        }
        if (!zipCodeEditText.validate()) {
            focusView = zipCodeEditText
            valid = false
        }
        // The typed-in state is required when the state option with id "100" is selected
        val states = viewModel?.dropDowns?.secondaryPreferences
        // A position of -1 means nothing is selected, and this guard keeps that index out of the
        // states lookup.
        if (states != null && stateDropdown.selectedItemPosition > -1 &&
            states[stateDropdown.selectedItemPosition].id == "100"
        ) {
            if (!nonUSStateEditText.validate()) {
                focusView = nonUSStateEditText
                valid = false
            }
        }
        // The state dropdown is validated whether or not the typed-in state was required.
        if (!stateDropdown.validate()) {
            focusView = stateDropdown
            valid = false
        }
        if (!cityEditText.validate()) {
            focusView = cityEditText
            valid = false
        }
        if (!streetAddressEditText.validate()) {
            focusView = streetAddressEditText
            valid = false
        }
        return Pair(valid, focusView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching, because the fragment manager adds the returned
        // view itself.
        val rootView: View = inflater.inflate(
            R.layout.fragment_create_company, container, false
        )
        // Binding wires the @OnClick and @OnCheckedChanged handlers; the fields themselves are
        // reached through the synthetic view imports.
        ButterKnife.bind(
            this, rootView
        )
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The screen view is logged on every start, so returning from a picker logs it again.
        viewModel?.analytics?.logScreenView(activity, "Create")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are tied to viewLifecycleOwner, so they stop with the view; codes 2, 3 and
        // 1 tell CreateCompanyObserver which source is reporting.
        viewModel?.loading?.observe(
            viewLifecycleOwner, CreateCompanyObserver(this, 2)
        )
        viewModel?.dashboardScreen?.observe(
            viewLifecycleOwner, CreateCompanyObserver(this, 3)
        )
        // Tapping the inner text input opens a picker through CompanyClickListener; codes 0, 1 and
        // 2 select the beverage, sub-type and logo handlers.
        beverageCategorySpinner.textInput?.setOnClickListener(
            CompanyClickListener(
                this, 0
            )
        )
        companySubTypeSpinner.textInput?.setOnClickListener(
            CompanyClickListener(
                this, 1
            )
        )
        // The layout follows the company type: retailers see the licence field and no sub-type
        // picker, and the website field's IME action changes to match.
        if (viewModel?.companyType == CompanyType.Retailer) {
            companyLicenceEditText.setVisibility(View.VISIBLE)
            companySubTypeSpinner.setVisibility(View.GONE)
            companyWebsiteEditText.setIMEIOption(EditorInfo.IME_ACTION_NEXT)
        } else {
            companyLicenceEditText.setVisibility(View.GONE)
            companySubTypeSpinner.setVisibility(View.VISIBLE)
            companyWebsiteEditText.setIMEIOption(EditorInfo.IME_ACTION_DONE)
        }
        // The logo field cannot be typed into: it is not focusable, has no input type and has a
        // key listener, which leaves the click listener as the only way to fill it.
        val logoText = logoEditText.textInput
        if (logoText != null) {
            logoText.isFocusable = false
            logoText.setTextIsSelectable(false)
            logoText.inputType = InputType.TYPE_NULL
            logoText.setOnKeyListener(EditorKeyListener.companyListener)
        }
        logoEditText.textInput?.setOnClickListener(CompanyClickListener(this, 2))
        // Everything below, including the terms text and the searchedCompany observer, runs only
        // when dropDowns is present.
        viewModel?.dropDowns?.let {
            stateDropdown.adapter = ArrayAdapter(
                this.requireContext(),
                R.layout.simple_spinner_item, it.secondaryPreferences
            )
            countryDropdown.adapter = ArrayAdapter(
                this.requireContext(),
                R.layout.simple_spinner_item, it.primaryPreferences
            )
            stateDropdown.setOnItemSelectedListener(NonUsStateToggleListener(this, it))
            // The contact fields are prefilled from the dropdown data's title, subtitle, note and
            // footer.
            firstNameEditText.setText(it.title)
            lastNameEditText.setText(it.subtitle)
            emailEditText.setText(it.note)
            phoneNumberEditText.setText(it.footer)
            // Creating Terms Text
            context?.let { context ->
                val textPolicy = getString(R.string.terms_policy_company_signup)
                val termsOfUse: String = getString(R.string.terms_of_use)
                val privacyPolicy: String = getString(R.string.privacy_policy)
                val builder = TextStyler.SpanBuilder(textPolicy, false)
                builder.spannable.setSpan(
                    UnderlineSpan(), textPolicy.indexOf(termsOfUse), textPolicy.indexOf(termsOfUse) + termsOfUse.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.spannable.setSpan(
                    UnderlineSpan(), textPolicy.indexOf(privacyPolicy), textPolicy.indexOf(privacyPolicy) + privacyPolicy.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                val ascColor = ContextCompat.getColor(
                    context, R.color.colorPrimary
                )
                // Each phrase gets a clickable span in colorPrimary, and its
                // LegalLinkClickListener carries code 0 for the terms and 1 for the policy.
                builder.underlinedClickable(
                    textPolicy.indexOf(termsOfUse), textPolicy.indexOf(
                        termsOfUse
                    ) + termsOfUse.length, ascColor, LegalLinkClickListener(
                        this, context, 0
                    )
                )
                builder.underlinedClickable(
                    textPolicy.indexOf(privacyPolicy), textPolicy.indexOf(
                        privacyPolicy
                    ) + privacyPolicy.length, ascColor, LegalLinkClickListener(
                        this, context, 1
                    )
                )
                val labsigns: Spanned = builder.spannable
                val spannableString: Spanned = SpannableString(textPolicy)
                // LinkMovementMethod is needed for the clickable spans to receive taps; without
                // it, the text shows but does nothing when tapped.
                termsConditionTextView.movementMethod = LinkMovementMethod.getInstance()
                termsConditionTextView.setText(labsigns, TextView.BufferType.SPANNABLE)
            }
            viewModel?.searchedCompany?.observe(
                viewLifecycleOwner,
                CreateCompanyObserver(this, 1)
            )
        }
    }

    /**
     * Replaces the view model's beverage selection with the picked entries and shows their count
     * on the beverage field; onActivityResult calls it for request code 1.
     */
    fun updateBeverageCategories(mSelectedValues: List<ParcelableEntry>) {
        viewModel?.let {
            it.selectedMembers.clear()
            it.selectedMembers.addAll(mSelectedValues)
        }
        val count: Int = mSelectedValues.size
        showSelectedCount(count, view?.findViewById(R.id.beverageCategorySpinner))
    }

    /**
     * Starts a square crop of the image at imagePath into a new file from FileUtils, with the
     * bottom controls hidden. The crop runs even when the source file is missing; only the log
     * message differs. UCrop returns to this fragment's onActivityResult. A null path or an
     * IOException while creating the target file ends in a toast.
     */
    fun startCrop(imagePath: String?) {
        if (imagePath != null) {
            Logger.debug(
                CreateCompanyFragment::class.java.simpleName, "Photo saved at $imagePath"
            )
            val sourceFile = File(imagePath)
            if (sourceFile.exists()) {
                Logger.info(
                    CreateCompanyFragment::class.java.simpleName, "File exist at ${sourceFile.absolutePath}"
                )
            }
            // Without an attached context no target file can be made, so nothing happens and no
            // message is shown.
            val targetContext: Context? = getContext()
            if (targetContext != null) {
                try {
                    //Create temp destination image file
                    val destinationFile = FileUtils.createImageFile(
                        targetContext
                    )
                    //Setting uCrop
                    val uCrop = UCrop.Options()
                    uCrop.setHideBottomControls(true)
                    UCrop.of(
                        Uri.fromFile(
                            sourceFile
                        ), Uri.fromFile(destinationFile)
                    ).withAspectRatio(
                        1f, 1f
                    ).withOptions(uCrop).start(
                        requireContext(), this
                    )
                } catch (ex: IOException) {
                    Logger.error(
                        "Exception", ex.toString()
                    )
                    showToast(
                        ex.message
                    )
                }
            }
        } else {
            val clazz: Class<*> = CreateCompanyFragment::class.java
            Logger.error(
                clazz.simpleName, "Received null path"
            )
            showToast(
                getString(R.string.photo_not_exists)
            )
        }
    }

    /**
     * Shows the number_selected text for a positive count and clears the error. For zero it
     * empties the field and raises the error only after a create attempt has validated it; for
     * example, zero before any press gives an empty field with no error.
     */
    fun showSelectedCount(count: Int, text: BubbleEditText?) {
        if (count > 0) {
            text?.setText(
                getString(
                    R.string.number_selected, count
                )
            )
            text?.isErrorEnabled = (false)
        } else {
            text?.setText("")
            if (text != null && text.hasValidationPerformed) {
                text.isErrorEnabled = (true)
            }
        }
    }
}
