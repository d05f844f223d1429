/*
 * Shows the current two-step verification settings, with the phone number and delivery method
 * taken from the fragment arguments, a switch to turn it off and an edit button to change the
 * phone. Unchecking the switch opens a confirmation popup; confirming disables it straight away
 * for LinkedIn logins, and otherwise opens a password popup whose Continue calls verifyPassword on
 * the presenter. Cancelling either popup turns the switch back on. The presenter comes from a
 * FlowHost activity in onAttach, and loginViaLinkedIn is read from shared preferences in
 * onActivityCreated; both the confirm path and the edit path branch on that flag.
 */
package com.talbelix.parkstreet.view.settings.twoStep

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import auth.AuthSetupViewModel
import butterknife.ButterKnife
import butterknife.OnCheckedChanged
import butterknife.OnClick
import com.talbelix.parkstreet.AndroidApplication
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.talbelix.parkstreet.view.faAuth.PasswordVerificationFragment
import com.talbelix.parkstreet.view.faAuth.PhoneNumberFragment
import com.talbelix.parkstreet.view.login.v2.PasswordPopup
import com.parkstreet.R
import flow.FlowHost
import app.common.ViewUtils

class FaVerificationDetailsFragment : BaseViewFragment(),
    TurnOffFaAuthPopup.TurnOffFaAuthListener, PasswordPopup.PasswordPopupListener {

    private var presenter: AuthSetupViewModel? = null
    /**
     * False until onActivityCreated reads the stored preference.
     */
    var loginViaLinkedIn = false

    override fun onCancel() {
        // Checking the switch again fires onCheckedChanged with true, which does nothing, so no
        // popup reopens.
        requireView().findViewById<SwitchCompat>(R.id.twoFaSwitch).setChecked(true)
    }

    override fun onContinue(password: String, v: View?) {
        ViewUtils.disableBriefly(v)
        presenter?.verifyPassword(password, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(R.id.phoneTextView).text = arguments?.getString("authPhone")
        // The cast throws if the application object is not AndroidApplication.
        loginViaLinkedIn = (activity?.applicationContext as AndroidApplication).prefs.sharedPreferences
            .getBoolean("isLoginViaLinkedIn", false)
        // The nullable equals returns false for a missing argument, so anything other than "call",
        // including null, gets the text-message wording.
        if (arguments?.getString("authPreference").equals("call")) {
            requireView().findViewById<TextView>(R.id.descriptionTextView)
                .text = getString(R.string.verification_codes_are_sent_by_text_message, getString(R.string.voice_message))
        }
        else {
            requireView().findViewById<TextView>(R.id.descriptionTextView)
                .text = getString(R.string.verification_codes_are_sent_by_text_message, getString(R.string.text_msg))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FlowHost) {
            presenter = context.viewModel
        }
    }

    override fun onCancelClick() {
        requireView().findViewById<SwitchCompat>(R.id.twoFaSwitch).setChecked(true)
    }

    @OnCheckedChanged(R.id.twoFaSwitch)
    fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Only unchecking reacts. A non-cancelable popup means the user must pick a button, and
        // each button either restores the switch or continues turning it off.
        if (!isChecked) {
            val popup = TurnOffFaAuthPopup()
            popup.setCancelable(false)
            popup.listener = this
            popup.show(childFragmentManager, "TurnOffFaAuthPopup")
        }
    }

    @OnClick(R.id.editPenImageView)
    fun onClick(v: View) {
        ViewUtils.disableBriefly(v)
        dismissProgressDialog()
        when(v.id){
            R.id.editPenImageView -> {
                // Copies the current phone and method into the presenter before this screen is
                // replaced.
                presenter?.phoneNumber = arguments?.getString("authPhone")
                presenter?.verificationType = arguments?.getString("authPreference")
                // LinkedIn logins go straight to phone entry, and others must verify their
                // password first. Replace without a back stack entry means Back does not return
                // here.
                if (loginViaLinkedIn){
                    fragmentManager?.apply {
                        beginTransaction()
                            .replace(R.id.container, PhoneNumberFragment())
                            .commit()
                    }
                }else {
                    fragmentManager?.apply {
                        beginTransaction()
                            .replace(R.id.container, PasswordVerificationFragment())
                            .commit()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return inflater.inflate(R.layout.fragment_fa_details, container, false).also {
           ButterKnife.bind(this, it)
       }
    }

    override fun onConfirmClick() {
        // LinkedIn logins skip the password check and disable two-step directly.
        if (loginViaLinkedIn) {
            presenter?.disableTwoFactor()
        }else {
            val popup = PasswordPopup()
            popup.setCancelable(false)
            popup.title = getString(R.string.enter_your_park_street_password_to_confirm_your_identity)
            popup.continueLabel = getString(R.string.confirm)
            popup.listener = this
            popup.show(childFragmentManager, "PasswordPopUp")
        }
    }
}
