/*
 * Wraps one deferred UI step as a Runnable. Each of the 30 constructors takes one kind of view,
 * presenter, fragment, panel or listener, stores it in target and records a matching kind code.
 * run then walks an if/else chain on kind, casts target back and performs that single step, such
 * as hiding the keyboard, expanding a sliding panel, showing a popup, scrolling to the bottom,
 * refreshing an adapter, re-running a search filter or refreshing a survey question. Nothing
 * happens until run is called, and every branch relies on kind and the target's type having been
 * set together by one constructor.
 */
package app.common

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.feed.BaseResponse
import com.talbelix.parkstreet.view.comman.SearchFieldFragment
import com.talbelix.parkstreet.view.comman.singleselectapisearch.SingleApiSearchFieldFragment
import com.talbelix.parkstreet.view.custom.BubbleSpinner
import com.talbelix.parkstreet.view.custom.CompanySwitcherPanel
import com.talbelix.parkstreet.view.custom.NotificationSwitcherPanel
import com.talbelix.parkstreet.view.marketPlace.cart.CartFragment
import com.talbelix.parkstreet.view.marketPlace.orderConfirmation.OrderConfirmationFragment
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferencesFragment
import com.talbelix.parkstreet.view.mycompany.MyCompanySearchFragment
import com.talbelix.parkstreet.view.mycompany.add.FindYourLicenseFragment
import com.talbelix.parkstreet.view.myorder.filter.searchcustomer.OrderSearchFieldFragment
import com.talbelix.parkstreet.view.notes.notelist.NoteListFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionBeerPriceFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionDiscountFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageReviewFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionImageUploadFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionMakeCommitmentFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionNonAlcoholicPriceFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionNotesFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionProductLocatedFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionProductPriceFragment
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionQuantityCommitTo
import com.talbelix.parkstreet.view.salesvisitsurvey.SurveyQuestionSpiritPriceFragment
import com.talbelix.parkstreet.view.quavetro.QuaveTroPresenter
import com.parkstreet.R
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import accountoverview.AccountOverviewPresenter
import accountoverview.PollObserver
import callbacks.Action
import ordersearch.OrderSearchCommunicator
import app.popup.PopupHost
import app.lorbetro.MyCompanySearchScrollListener
import app.cart.preferences.OrderPreferenceActions

class ViewActionRunner: Runnable {

    /**
     * Kind codes 0 to 29, one per constructor overload; run only reads them to pick a branch, so a
     * new kind needs a constant, a constructor and a branch placed before the final else.
     */
    companion object {
        internal const val ACTION_EDITTEXT_CLEAR = 0
        internal const val ACTION_TEXTVIEW_MULTILINE = 1
        internal const val ACTION_REPORT_POLL_REFRESH = 2
        internal const val ACTION_SEARCH_FIELD_FRAGMENT = 3
        internal const val ACTION_SINGLE_API_SEARCH_FIELD_FRAGMENT = 4
        internal const val ACTION_SHOW_COMPANY_PANEL = 5
        internal const val ACTION_SHOW_NOTIFICATION_PANEL = 6
        internal const val ACTION_SHOW_POPUP_WINDOW = 7
        internal const val ACTION_HIDE_POPUP_WINDOW = 8
        internal const val ACTION_INTERACTIVE_PRICING_PRESENTER = 9
        internal const val ACTION_CART_FRAGMENT = 10
        internal const val ACTION_ORDER_CONFIRMATION_FRAGMENT = 11
        internal const val ACTION_ORDER_PREFERENCES_FRAGMENT = 12
        internal const val ACTION_MY_COMPANY_SEARCH_FRAGMENT = 13
        internal const val ACTION_RELOAD_MY_COMPANIES_ON_SCROLL = 14
        internal const val ACTION_FIND_YOUR_LICENSE_FRAGMENT = 15
        internal const val ACTION_ORDER_SEARCH_FIELD_FRAGMENT = 16
        internal const val ACTION_NOTE_LIST_FRAGMENT_JAVASCRIPT_HIDE_ERROR = 17
        internal const val ACTION_SURVEY_QUESTION_BEER_PRICE_FRAGMENT_HIDE_ERROR = 18
        internal const val ACTION_SURVEY_QUESTION_DISCOUNT_FRAGMENT_HIDE_ERROR = 19
        internal const val ACTION_SURVEY_QUESTION_FRAGMENT_HIDE_ERROR = 20
        internal const val ACTION_SURVEY_QUESTION_IMAGE_REVIEW_FRAGMENT_HIDE_ERROR = 21
        internal const val ACTION_SURVEY_QUESTION_IMAGE_UPLOAD_FRAGMENT_HIDE_ERROR = 22
        internal const val ACTION_SURVEY_QUESTION_MAKE_COMMITMENT_FRAGMENT_HIDE_ERROR = 23
        internal const val ACTION_SURVEY_QUESTION_NON_ALCOHOLIC_PRICE_FRAGMENT_HIDE_ERROR = 24
        internal const val ACTION_SURVEY_QUESTION_NOTES_FRAGMENT_HIDE_ERROR = 25
        internal const val ACTION_SURVEY_QUESTION_PRODUCT_LOCATED_FRAGMENT_HIDE_ERROR = 26
        internal const val ACTION_SURVEY_QUESTION_PRODUCT_PRICE_FRAGMENT_HIDE_ERROR = 27
        internal const val ACTION_SURVEY_QUESTION_QUANTITY_COMMIT_FRAGMENT_HIDE_ERROR = 28
        internal const val ACTION_SURVEY_QUESTION_SPIRIT_PRICE_FRAGMENT_HIDE_ERROR = 29
    }

    /**
     * Set once by the constructor and never changed; it decides how run casts target.
     */
    val kind: Int
    /**
     * Held as Any?, so the pairing of kind with the target's real type is kept only by the
     * constructors; if target is null when run executes, the cast in its branch throws.
     */
    val target: Any?

    constructor(view: EditText?) {
        // Overloads are chosen by the argument's static type: an EditText-typed argument lands
        // here rather than in the TextView overload, and a bare null literal matches every
        // overload, so it is ambiguous and won't compile.
        kind = ACTION_EDITTEXT_CLEAR
        target = view
    }

    constructor(view: TextView?) {
        // An EditText held in a TextView-typed variable comes here and gets the multiline step,
        // not the keyboard-hiding one.
        kind = ACTION_TEXTVIEW_MULTILINE
        target = view
    }

    constructor(presenter: AccountOverviewPresenter?) {
        kind = ACTION_REPORT_POLL_REFRESH
        target = presenter
    }

    constructor(fragment: SearchFieldFragment?) {
        kind = ACTION_SEARCH_FIELD_FRAGMENT
        target = fragment
    }

    constructor(fragment: SingleApiSearchFieldFragment?) {
        kind = ACTION_SINGLE_API_SEARCH_FIELD_FRAGMENT
        target = fragment
    }

    constructor(panel: CompanySwitcherPanel?) {
        kind = ACTION_SHOW_COMPANY_PANEL
        target = panel
    }

    constructor(panel: NotificationSwitcherPanel?) {
        kind = ACTION_SHOW_NOTIFICATION_PANEL
        target = panel
    }

    /**
     * Pairs with the Listener overload below, whose run step sets the host's content alpha back to
     * 1 after the show step may have set it to 0.
     */
    constructor(host: PopupHost?) {
        kind = ACTION_SHOW_POPUP_WINDOW
        target = host
    }

    constructor(listener: PopupHost.Listener?) {
        kind = ACTION_HIDE_POPUP_WINDOW
        target = listener
    }

    constructor(presenter: QuaveTroPresenter?) {
        kind = ACTION_INTERACTIVE_PRICING_PRESENTER
        target = presenter
    }

    constructor(cartFragment: CartFragment?) {
        kind = ACTION_CART_FRAGMENT
        target = cartFragment
    }

    constructor(fragment: OrderConfirmationFragment?) {
        kind = ACTION_ORDER_CONFIRMATION_FRAGMENT
        target = fragment
    }

    constructor(fragment: OrderPreferencesFragment?) {
        kind = ACTION_ORDER_PREFERENCES_FRAGMENT
        target = fragment
    }

    constructor(fragment: MyCompanySearchFragment?) {
        kind = ACTION_MY_COMPANY_SEARCH_FRAGMENT
        target = fragment
    }

    /**
     * For this kind run reads the listener's fragment, its adapter and its search text, not any
     * state of the listener itself.
     */
    constructor(listener: MyCompanySearchScrollListener?) {
        kind = ACTION_RELOAD_MY_COMPANIES_ON_SCROLL
        target = listener
    }

    constructor(fragment: FindYourLicenseFragment?) {
        kind = ACTION_FIND_YOUR_LICENSE_FRAGMENT
        target = fragment
    }

    constructor(fragment: OrderSearchFieldFragment?) {
        kind = ACTION_ORDER_SEARCH_FIELD_FRAGMENT
        target = fragment
    }

    // Notes
    constructor(javascriptBridge: NoteListFragment.JavascriptBridge?) {
        kind = ACTION_NOTE_LIST_FRAGMENT_JAVASCRIPT_HIDE_ERROR
        target = javascriptBridge
    }

    // Survey
    constructor(fragment: SurveyQuestionBeerPriceFragment?) {
        // Twelve survey overloads follow, each with its own kind; the last one, spirit price, is
        // handled by the final else in run.
        kind = ACTION_SURVEY_QUESTION_BEER_PRICE_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionDiscountFragment?) {
        kind = ACTION_SURVEY_QUESTION_DISCOUNT_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionFragment?) {
        kind = ACTION_SURVEY_QUESTION_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionImageReviewFragment?) {
        kind = ACTION_SURVEY_QUESTION_IMAGE_REVIEW_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionImageUploadFragment?) {
        kind = ACTION_SURVEY_QUESTION_IMAGE_UPLOAD_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionMakeCommitmentFragment?) {
        kind = ACTION_SURVEY_QUESTION_MAKE_COMMITMENT_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionNonAlcoholicPriceFragment?) {
        kind = ACTION_SURVEY_QUESTION_NON_ALCOHOLIC_PRICE_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionNotesFragment?) {
        kind = ACTION_SURVEY_QUESTION_NOTES_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionProductLocatedFragment?) {
        kind = ACTION_SURVEY_QUESTION_PRODUCT_LOCATED_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionProductPriceFragment?) {
        kind = ACTION_SURVEY_QUESTION_PRODUCT_PRICE_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionQuantityCommitTo?) {
        kind = ACTION_SURVEY_QUESTION_QUANTITY_COMMIT_FRAGMENT_HIDE_ERROR
        target = fragment
    }

    constructor(fragment: SurveyQuestionSpiritPriceFragment?) {
        kind = ACTION_SURVEY_QUESTION_SPIRIT_PRICE_FRAGMENT_HIDE_ERROR
        target = fragment
    }


    /**
     * Runs on whichever thread invokes it, and the view and adapter calls inside belong on the
     * main thread. Kinds are tested in constant order, and each branch casts target to the type
     * its constructor took.
     */
    override fun run() {
        if (kind == ACTION_EDITTEXT_CLEAR) {
            val view = target as EditText
            // Focus is dropped and the soft keyboard is then hidden through this field's window
            // token; the hide request is only sent when the input method manager reports an active
            // input method.
            view.clearFocus()
            if (view.context != null) {
                val imm = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        } else if (kind == ACTION_TEXTVIEW_MULTILINE) {
            (target as TextView).setSingleLine(false)
        } else if (kind == ACTION_REPORT_POLL_REFRESH) {
            ((target) as AccountOverviewPresenter)
                .reportRepository
                .execute(PollObserver(target as AccountOverviewPresenter) as Action<BaseResponse>)
        } else if (kind == ACTION_SEARCH_FIELD_FRAGMENT) {
            val fragment = target as SearchFieldFragment
            // Hands the fragment's current selectedFields to its listener at the moment run
            // executes, not when this runner was built.
            fragment.listener.onFieldsSelected(fragment.selectedFields)
        } else if (kind == ACTION_SINGLE_API_SEARCH_FIELD_FRAGMENT) {
            val fragment = target as SingleApiSearchFieldFragment
            // The listener is optional here: with none set, this step does nothing.
            if (fragment.listener != null) {
                fragment.listener!!.onSelectionConfirmed(fragment.searchTypes, fragment.selectedItems)
            }
        } else if (kind == ACTION_SHOW_COMPANY_PANEL) {
            val companySwitcherPanel = target as CompanySwitcherPanel
            // The panel is reached through its slidingPanel property, while the notification
            // branch below looks its panel up by id.
            companySwitcherPanel.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.EXPANDED
        } else if (kind == ACTION_SHOW_NOTIFICATION_PANEL) {
            val notificationSwitcherPanel = target as NotificationSwitcherPanel
            // Finds the SlidingUpPanelLayout child with id slidingPanel and expands it; the !!
            // throws if the panel view has no such child.
            notificationSwitcherPanel.findViewById<SlidingUpPanelLayout>(R.id.slidingPanel)!!.panelState =
                SlidingUpPanelLayout.PanelState.EXPANDED
        } else if (kind == ACTION_SHOW_POPUP_WINDOW) {
            val host = target as PopupHost
            // isShown is true only when the anchor and all its ancestors are visible and attached;
            // otherwise the popup is not shown and an error is logged instead.
            if (host.anchorView.isShown) {
                // On API 29 and above the content starts fully transparent until the hide-kind
                // step sets alpha back to 1; on 28 and below alpha is left unchanged.
                if (Build.VERSION.SDK_INT > 28) {
                    host.contentView.alpha = 0f
                }
                // With NO_GRAVITY the anchor's own width and height are used as window
                // coordinates: a 200×80 anchor places the popup at x 200, y 80 in the anchor's
                // window.
                host.popupWindow
                    .showAtLocation(host.anchorView, Gravity.NO_GRAVITY,
                        host.anchorView.width, host.anchorView.height)
            } else {
                // Fail gracefully if the root view doesn't exist
                Log.e(PopupHost.TAG, "Tooltip cannot be shown, root view is invalid or has been closed.")
            }
        } else if (kind == ACTION_HIDE_POPUP_WINDOW) {
            (target as PopupHost.Listener).host.contentView!!.alpha = 1f
        } else if (kind == ACTION_INTERACTIVE_PRICING_PRESENTER) {
            val presenter = target as QuaveTroPresenter
            // The step is updated before the view is told, so showPricingStructureScreen sees the gross margin
            // step.
            presenter.currentStep.value = presenter.grossMarginStep
            // The presenter's view must be attached at this point; the !! throws otherwise.
            presenter.view!!.showPricingStructureScreen()
        } else if (kind == ACTION_CART_FRAGMENT) {
            val fragment = target as CartFragment
            // Only asks the fragment to show its checkout section; what that involves is left to
            // the fragment.
            fragment.showCheckoutSection()
        } else if (kind == ACTION_ORDER_CONFIRMATION_FRAGMENT) {
            val fragment = target as OrderConfirmationFragment
            // fragment.view is null when the fragment has no view, and the !! on the next line
            // then throws instead of skipping the scroll.
            val nestedScrollView = fragment.view?.findViewById<NestedScrollView>(R.id.contentView)
            // FOCUS_DOWN scrolls contentView to its bottom.
            nestedScrollView!!.fullScroll(View.FOCUS_DOWN)
        } else if (kind == ACTION_ORDER_PREFERENCES_FRAGMENT) {
            val fragment = target as OrderPreferencesFragment
            val presenter: OrderPreferenceActions = fragment.presenter
            // A null summary list or a null adapter leaves the list as it was.
            val cartSummaries = presenter.getCartSummaries()
            if (cartSummaries != null) {
                val adapter = fragment.adapter
                if (adapter != null) {
                    adapter.items = cartSummaries
                    // The whole list is reported changed, so every row is rebound.
                    adapter.notifyDataSetChanged()
                }
            }
        } else if (kind == ACTION_MY_COMPANY_SEARCH_FRAGMENT) {
            val fragment = target as MyCompanySearchFragment
            // The fragment's one filter is run with the current search text.
            fragment.searchFilter.filter(fragment.searchEditText.editableText)
        } else if (kind == ACTION_RELOAD_MY_COMPANIES_ON_SCROLL) {
            val listener = target as MyCompanySearchScrollListener
            val myCompanySearchListAdapter = listener.fragment.adapter
            // While the adapter is already loading more, this step does nothing, which keeps
            // repeated scroll calls from starting a second load.
            val loading = myCompanySearchListAdapter.loadingMore
            val totalItemCount = myCompanySearchListAdapter.getItemCount()
            // A null companies list counts as zero loaded.
            val allItemCount: Int = listener.fragment.adapter.companies?.size ?: 0
            val searchEdit = listener.fragment.searchEditText.editableText
            // Example: totalCount 50, 20 companies loaded, 21 items shown and not loading, so the
            // condition holds and the search runs again; with 50 of 50 loaded, or only one item
            // shown, nothing happens.
            if (!loading &&
                totalItemCount > 1 && allItemCount < myCompanySearchListAdapter.totalCount) {
                // The adapter's initial state is set before the filter is started again with the
                // current search text.
                myCompanySearchListAdapter.showInitialState()
                listener.fragment.searchFilter.filter(searchEdit)
            }
        } else if (kind == ACTION_FIND_YOUR_LICENSE_FRAGMENT) {
            val fragment = target as FindYourLicenseFragment
            val spinner = fragment.view?.findViewById<BubbleSpinner>(R.id.stateDropdown)
            // Selects the saved index plus one: a stored 4 selects position 5, and a missing key
            // gives -1 + 1 = 0, the first entry; the !! throws if the fragment has no view or no
            // stateDropdown.
            spinner!!.setSelection(fragment.savedState.getInt("statePosition", -1) + 1)
        } else if (kind == ACTION_ORDER_SEARCH_FIELD_FRAGMENT) {
            val fragment = target as OrderSearchFieldFragment
            // The communicator is optional; with none set, this step does nothing.
            val communicator: OrderSearchCommunicator? = fragment.communicator
            communicator?.onSearchTypeSelected(fragment.searchType, fragment.selectedFields)
        } else if (kind == ACTION_NOTE_LIST_FRAGMENT_JAVASCRIPT_HIDE_ERROR) {
            val softReference = target as NoteListFragment.JavascriptBridge
            // Calls hideError on the bridge's outer fragment.
            softReference.outer.hideError()
        } else if (kind == ACTION_SURVEY_QUESTION_BEER_PRICE_FRAGMENT_HIDE_ERROR) {
            // Each survey kind calls its fragment's own refresh method. Most call updateProgress,
            // while discount, image upload and product-located call updateSelectionText, updateImages
            // and updateProgressView.
            val fragment = target as SurveyQuestionBeerPriceFragment
            fragment.updateProgress()
        } else if (kind == ACTION_SURVEY_QUESTION_DISCOUNT_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionDiscountFragment
            fragment.updateSelectionText()
        } else if (kind == ACTION_SURVEY_QUESTION_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionFragment
            fragment.updateProgress()
        } else if (kind == ACTION_SURVEY_QUESTION_IMAGE_REVIEW_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionImageReviewFragment
            fragment.updateProgress()
        } else if (kind == ACTION_SURVEY_QUESTION_IMAGE_UPLOAD_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionImageUploadFragment
            fragment.updateImages()
        } else if (kind == ACTION_SURVEY_QUESTION_MAKE_COMMITMENT_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionMakeCommitmentFragment
            fragment.updateProgress()
        } else if (kind == ACTION_SURVEY_QUESTION_NON_ALCOHOLIC_PRICE_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionNonAlcoholicPriceFragment
            fragment.updateProgress()
        } else if (kind == ACTION_SURVEY_QUESTION_NOTES_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionNotesFragment
            fragment.updateProgress()
        } else if (kind == ACTION_SURVEY_QUESTION_PRODUCT_LOCATED_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionProductLocatedFragment
            fragment.updateProgressView()
        } else if (kind == ACTION_SURVEY_QUESTION_PRODUCT_PRICE_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionProductPriceFragment
            fragment.updateProgress()
        } else if (kind == ACTION_SURVEY_QUESTION_QUANTITY_COMMIT_FRAGMENT_HIDE_ERROR) {
            val fragment = target as SurveyQuestionQuantityCommitTo
            fragment.updateProgress()
        } else {
            // This catch-all handles spirit price, kind 29, and any other kind not matched above,
            // so a target of some other type fails this cast.
            val fragment = target as SurveyQuestionSpiritPriceFragment
            fragment.updateProgress()
        }
    }
}
