/*
 * Shows a dialog after an order request is submitted, with a message built from a fixed heading
 * and notices chosen by the customer status and five int flags, where only the value 1 counts as
 * set. onCreateView inflates the layout and binds the OK button through
 * OrderSubmittedPopup_ViewBinding. onStart sizes the window to its content over a transparent
 * background. onViewCreated then sets the button text and writes the message into
 * popupTitleTextView. Pressing OK dismisses the dialog and, if a callback was assigned beforehand,
 * calls the review fragment's presenter.
 */
package com.talbelix.parkstreet.view.customer.detail.addorder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.Objects;

import app.order.TextAppender;
import app.galsanex.CallbackAdapter;

public final class OrderSubmittedPopup extends DialogFragment {
    /**
     * Compared with the pending_review and pending_update strings to choose which set of notices
     * the message uses.
     */
    public final String customerStatus;
    /**
     * Each flag is tested only against 1, so 0, 2 or -1 all leave its notice out.
     */
    public final int inactiveFlag;
    /**
     * Passed to every TextAppender.appendResource call along with each notice.
     */
    public final String separator;
    public final int delinquentFlag;
    public final int resaleFlag;
    public final int pendingReviewFlag;
    public final int pendingFlag;
    /**
     * Assigned by the caller after construction; while it stays null, OK only dismisses the
     * dialog.
     */
    public ReviewCallback callback;

    public OrderSubmittedPopup(String customerStatus, int inactiveFlag, int delinquentFlag, int resaleFlag, int pendingReviewFlag, int pendingFlag) {
        super();
        this.customerStatus = customerStatus;
        this.inactiveFlag = inactiveFlag;
        this.delinquentFlag = delinquentFlag;
        this.resaleFlag = resaleFlag;
        this.pendingReviewFlag = pendingReviewFlag;
        this.pendingFlag = pendingFlag;
        this.separator = "\n\n";
    }

    @OnClick
    public final void onClick(View view) {
        // Clicks from any view other than the OK button are ignored.
        if (view.getId() == R.id.popupOkButton) {
            // The dialog is dismissed before the presenter is notified, so the presenter runs with
            // the popup already closing.
            this.dismiss();
            ReviewCallback callback = this.callback;
            // With no callback set, nothing else is notified. When set, the callback must be a
            // CallbackAdapter whose target is an AddRetailOrderReviewFragment, or the casts throw.
            if (callback != null) {
                ((AddRetailOrderReviewFragment) ((CallbackAdapter) callback).target).presenter.onReviewClicked();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_email_confirmed, container, false);
        // Binding runs here, so the OK button is wired to onClick only once the view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Activity activity = this.getActivity();
            // Throws NullPointerException if the fragment has a dialog but no activity at this
            // point.
            Objects.requireNonNull(activity);
            if (activity.getWindowManager() != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    // WRAP_CONTENT in both directions sizes the dialog to its layout instead of
                    // the default dialog width.
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                Window backgroundWindow = dialog.getWindow();
                if (backgroundWindow != null) {
                    // A transparent window background leaves only the layout's own background
                    // visible around the content.
                    backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rootView = this.getView();
        ((Button) (rootView == null ? null : rootView.findViewById(R.id.popupOkButton))).setText(this.getString(R.string.ok_));
        // Any status other than the two pending ones takes this branch. For example, resale=1,
        // inactive=0, delinquent=1 gives the heading, then the resale notice, then the delinquent
        // notice.
        if (!this.customerStatus.equals(this.getString(R.string.pending_review)) && !this.customerStatus.equals(this.getString(R.string.pending_update))) {
            StringBuilder message = new StringBuilder();
            message.append(this.getString(R.string.new_order_request_submitted));
            int resale = this.resaleFlag;
            // When all three are set, a single combined notice replaces the three separate ones.
            if (resale == 1 && this.inactiveFlag == 1 && this.delinquentFlag == 1) {
                TextAppender.appendResource(message, this.separator, this, R.string.no_validations_met_final_msg);
            } else {
                // Otherwise each set flag adds its own notice in the order resale, inactive,
                // delinquent. pendingReviewFlag and pendingFlag are not read in this branch.
                if (resale == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.resale_certificate_final_submit_msg);
                }

                if (this.inactiveFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.inactive_final_submit_msg);
                }

                if (this.delinquentFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.delinquent_final_submit_msg);
                }
            }

            View titleParent = this.getView();
            ((TextView) (titleParent == null ? null : titleParent.findViewById(R.id.popupTitleTextView))).setText(message.toString());
        } else {
            StringBuilder message = new StringBuilder();
            message.append(this.getString(R.string.new_order_request_submitted));
            // pendingReviewFlag takes precedence over every other flag in the pending branch.
            if (this.pendingReviewFlag == 1) {
                TextAppender.appendResource(message, this.separator, this, R.string.pending_review_final_submit_msg);
            } else {
                int resale = this.resaleFlag;
                // Combinations are tested before single flags; if the single-flag tests came
                // first, pairs would lose their second notice. For example, resale=1 and
                // delinquent=1 with inactive=0 falls to the third test and appends the resale
                // notice and then the delinquent notice.
                if (resale == 1 && this.inactiveFlag == 1 && this.delinquentFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_resale_inactive_final_msg);
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_delinquent_final_msg);
                } else if (resale == 1 && this.inactiveFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_resale_inactive_final_msg);
                } else if (resale == 1 && this.delinquentFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_resale_final_msg);
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_delinquent_final_msg);
                } else if (this.inactiveFlag == 1 && this.delinquentFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_inactive_final_msg);
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_delinquent_final_msg);
                } else if (resale == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_resale_final_msg);
                } else if (this.inactiveFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_inactive_final_msg);
                } else if (this.delinquentFlag == 1) {
                    // Delinquency on its own adds the general pending notice ahead of the
                    // delinquent one.
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_final_msg);
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_status_with_delinquent_final_msg);
                } else if (this.pendingFlag == 1) {
                    TextAppender.appendResource(message, this.separator, this, R.string.pending_review_final_submit_msg);
                }
            }

            View titleParent = this.getView();
            ((TextView) (titleParent == null ? null : titleParent.findViewById(R.id.popupTitleTextView))).setText(message.toString());
        }

    }

    /**
     * Has no methods; onClick reaches the presenter by casting the callback to CallbackAdapter.
     */
    public interface ReviewCallback {
    }
}
