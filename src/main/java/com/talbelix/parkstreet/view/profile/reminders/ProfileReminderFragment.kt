/*
 * Shows a contact's reminders and lets the user either postpone or confirm them, closing the host
 * activity with RESULT_OK once the presenter reports either outcome. The contact travels as a
 * Serializable under the key "data". It is read from the arguments on first creation and from
 * saved state after recreation, then passed to the presenter, which answers through the view
 * callbacks. The presenter must be injected through setPresenter before onActivityCreated, because
 * reading the lateinit property earlier throws.
 */
package com.talbelix.parkstreet.view.profile.reminders

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import com.talbelix.parkstreet.view.base.BaseViewFragment
import com.parkstreet.R
import app.feed.Contact
import kotlinx.android.synthetic.main.fragment_profile_reminders.*
import reminders.ProfileRemindersAdapter
import reminders.ProfileRemindersPresenter
import reminders.ProfileRemindersView
import reminders.Reminder

class ProfileReminderFragment : BaseViewFragment(), ProfileRemindersView {
    /**
     * Renames the property's generated setter so that it does not share a JVM signature with the
     * setPresenter override below.
     */
    @set:JvmName("assignPresenter")
    lateinit var presenter: ProfileRemindersPresenter
    var adapter: ProfileRemindersAdapter? = null
    var data: Contact? = null

    override fun showReminders(profileReminderFilterList: ArrayList<Reminder>) {
        data?.let { lblText.text = getString(R.string.lbl_review_profile, it.person.firstName) }
        // A new adapter replaces any earlier one, so a pendingValidation flag set by
        // showValidationError is lost when the reminders are shown again.
        adapter = ProfileRemindersAdapter(profileReminderFilterList)
        recyclerView.adapter = adapter

    }

    override fun showValidationError() {
        adapter?.pendingValidation = true
        adapter?.notifyDataSetChanged()
    }

    override fun onReminderPostponed() {
        activity?.setResult(RESULT_OK)
        activity?.finish()
    }

    override fun onRemindersSaved() {
        activity?.setResult(RESULT_OK)
        activity?.finish()
    }

    override fun getViewContext(): Context? = activity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState == null) {
            restoreData(arguments)
        } else {
            restoreData(savedInstanceState)
        }
        presenter.onProfileLoaded(data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_profile_reminders, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("data", data)
    }

    fun restoreData(data: Bundle?) {
        // A null bundle or a missing key gives null, and a stored value of another type makes the
        // cast throw.
        this.data = data?.getSerializable("data") as Contact?
    }

    override fun setPresenter(presenter: reminders.ProfileRemindersPresenter) {
        this.presenter = presenter
    }

    @OnClick(R.id.remindMeButton, R.id.confirmButton)
    fun onClick(view: View) {
        dismissProgressDialog()
        when (view.id) {
            R.id.remindMeButton -> presenter.remindLater()
            R.id.confirmButton -> presenter.saveReminders()
        }
    }

}
