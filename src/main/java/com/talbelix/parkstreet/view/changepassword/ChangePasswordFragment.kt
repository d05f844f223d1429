/*
 * Acts as the view side of a password change form driven by a SignUpPresenter: it hands trimmed
 * field values to the presenter, shows or hides error labels when asked, and forwards button
 * clicks. The presenter must be set before onActivityCreated, which asks it to load the user name.
 */
package com.talbelix.parkstreet.view.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.common.ViewUtils
import app.signup.SignUpPresenter
import app.signup.SignUpView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R

class ChangePasswordFragment : BaseViewFragment(), SignUpView {

    private var unbinder: Unbinder? = null

    lateinit var presenter: SignUpPresenter

    /**
     * Each lookup throws NullPointerException when there is no view, before onCreateView or after
     * it is destroyed. Leading and trailing spaces are dropped.
     */
    override fun getPassword(): String =
        this.view?.findViewById<EditText>(R.id.newPasswordEditText)!!.text.toString().trim()

    override fun getConfirmPassword(): String =
        this.view?.findViewById<EditText>(R.id.confirmPasswordEditText)!!.text.toString().trim()

    override fun setUserName(s: String?) {
        this.view?.findViewById<EditText>(R.id.userNameEditText)!!.setText(s)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.presenter.loadUserName()
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_change_password, viewGroup, false)
        this.unbinder = ButterKnife.bind(this, view)
        this.dismissProgressDialog()
        return view
    }

    @OnClick
    fun onViewClick(view: View) {
        ViewUtils.disableBriefly(view)
        this.dismissProgressDialog()
        // Both password fields lose focus before the click is handled.
        this.view?.findViewById<EditText>(R.id.confirmPasswordEditText)!!.clearFocus()
        this.view?.findViewById<EditText>(R.id.newPasswordEditText)!!.clearFocus()
        when (view.id) {
        // Nothing is submitted while the fragment has no context, that is, while it is detached.
        R.id.updatePasswordButton -> context?.let {
                this.presenter.submitSignUp(it)
            }
            // Cancel leaves the screen through the activity's normal back handling.
            R.id.cancelButton -> this.activity?.onBackPressed()
            else -> return
        }
    }

    /**
     * This only sets the text; the label appears through showConfirmPasswordError, and clearErrors
     * hides it without clearing the text.
     */
    override fun showError(error: String?) {
        this.view?.findViewById<TextView>(R.id.confirmPasswordErrorTextView)!!.text = error
    }

    override fun showConfirmPasswordError() {
        this.view?.findViewById<TextView>(R.id.confirmPasswordErrorTextView)!!.visibility = View.VISIBLE
    }

    override fun showPasswordError() {
        this.view?.findViewById<TextView>(R.id.newPasswordErrorTextView)!!.visibility = View.VISIBLE
    }

    override fun clearErrors() {
        this.view?.findViewById<TextView>(R.id.newPasswordErrorTextView)!!.visibility = View.GONE
        this.view?.findViewById<TextView>(R.id.confirmPasswordErrorTextView)!!.visibility = View.GONE
    }
}
