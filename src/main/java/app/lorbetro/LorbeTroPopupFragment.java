/*
 * Shows the company approval popup as a horizontally snapping pager over LorbeTroAdapter.
 * onViewCreated reads the CompanyAccess from the "status" argument, sets up page indicators,
 * snapping, the adapter and a scroll listener, and wires the bottom button to RouterClickListener.
 * The scroll listener keeps currentPosition in step with the snapped page and relabels the button
 * through updateNextButtonLabel, whose page rules mirror the adapter's. openDashboard leaves the
 * popup for the activity feed or a fresh dashboard task.
 */
package app.lorbetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.talbelix.parkstreet.utils.ScrollPositionListener;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.parkstreet.R;

import java.io.Serializable;
import java.util.Collection;

import accountoverview.RouterClickListener;
import app.cash.PageIndicatorDecoration;
import app.drawer.NavigationDrawerActions;
import app.feed.CompanyAccess;
import presentation.base.BaseFragment;

public final class LorbeTroPopupFragment extends BaseFragment {
    public static final int INITIAL_POSITION = 0;

    public CompanyAccess approvalStatus;
    /**
     * Index of the page currently snapped into view; it stays 0 until the scroll listener reports
     * another position.
     */
    public int currentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_popup_company_approval_status_container, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument must be a CompanyAccess stored under "status"; a missing value or
            // another type throws RuntimeException.
            Serializable serializable = arguments.getSerializable("status");
            CompanyAccess companyAccess = null;
            if (serializable instanceof CompanyAccess) {
                companyAccess = (CompanyAccess) serializable;
            }
            CompanyAccess status = companyAccess;
            if (status == null) {
                throw new RuntimeException("Extra status not found");
            }
            approvalStatus = status;
        }
        // Page indicators are added only when there are multiple companies. The value passed is
        // density times 6, so 12.0 at density 2.0.
        if (getApprovalStatus().getHasMultipleCompanies()) {
            View recyclerView = getView() == null ? null : getView().findViewById(R.id.recyclerView);
            ((RecyclerView) recyclerView).addItemDecoration(new PageIndicatorDecoration(getResources().getDisplayMetrics().density * 6));
        }
        // Called once before any scroll so the button label matches page 0.
        updateNextButtonLabel();
        // PagerSnapHelper settles the list on one page at a time, which gives the scroll listener
        // a single page position to report.
        SnapHelper snapHelper = new PagerSnapHelper();
        View recyclerView2 = getView() == null ? null : getView().findViewById(R.id.recyclerView);
        snapHelper.attachToRecyclerView(((RecyclerView) recyclerView2));
        final LorbeTroAdapter adapter = new LorbeTroAdapter(getApprovalStatus());
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerView))).setAdapter(adapter);
        // Uses the NOTIFY_ON_SCROLL_STATE_IDLE mode, and each report stores the new position
        // before relabelling the button, since updateNextButtonLabel reads currentPosition.
        ScrollPositionListener lorbeTroPagerListener =
                new ScrollPositionListener(snapHelper, ScrollPositionListener.ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE,
                        new ScrollPositionListener.PositionChangeListener() {
                            @Override
                            public void onPositionChanged(int newPosition) {
                                LorbeTroPopupFragment fragment = LorbeTroPopupFragment.this;
                                fragment.currentPosition = newPosition;
                                fragment.updateNextButtonLabel();
                            }
                        });
        ((RecyclerView) (getView() == null ? null : getView().findViewById(R.id.recyclerView))).addOnScrollListener(lorbeTroPagerListener);

        ((Button) (getView() == null ? null : getView().findViewById(R.id.goToDashboardButton)))
                .setOnClickListener(new RouterClickListener(this, adapter));
    }

    public final CompanyAccess getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * With no activity attached, nothing happens. An activity implementing NavigationDrawerActions
     * opens its activity feed in place. Otherwise DashboardActivity starts with NEW_TASK and
     * CLEAR_TASK, so it replaces the activities of the existing task.
     */
    public final void openDashboard() {
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity != null) {
            if (fragmentActivity instanceof NavigationDrawerActions) {
                ((NavigationDrawerActions) fragmentActivity).openActivityFeed();
                return;
            }
            Intent intent = new Intent(this.getContext(), DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Mirrors LorbeTroAdapter's page order. With multiple companies the button reads next on page
     * 0, and on page 1 when both the login and approved pages exist, and ok elsewhere. Without
     * multiple companies it always reads ok. Example: both lists non-empty with multiple companies
     * gives next on pages 0 and 1 and ok on page 2.
     */
    public final void updateNextButtonLabel() {
        boolean hasMultipleCompanies = this.getApprovalStatus().getHasMultipleCompanies();
        if (hasMultipleCompanies) {
            if (this.currentPosition == 0) {
                ((Button) (this.getView() == null ? null : this.getView().findViewById(R.id.goToDashboardButton)))
                        .setText(R.string.next);
            } else {
                Collection approvedCompanies = this.getApprovalStatus().getFirstTimeApprovedCompanies();
                if (!approvedCompanies.isEmpty()) {
                    Collection loginCompanies = this.getApprovalStatus().getFirstTimeLoginCompanies();
                    if (!loginCompanies.isEmpty() && this.currentPosition == 1) {
                        ((Button) (this.getView() == null ? null : this.getView().findViewById(R.id.goToDashboardButton)))
                                .setText(R.string.next);
                        // Returning here keeps the ok label below from overwriting next.
                        return;
                    }
                }
                ((Button) (this.getView() == null ? null : this.getView().findViewById(R.id.goToDashboardButton)))
                        .setText(R.string.ok);
            }
        } else {
            ((Button) (this.getView() == null ? null : this.getView().findViewById(R.id.goToDashboardButton)))
                    .setText(R.string.ok);
        }
    }
}
