/*
 * Routes a view click to one of twelve screen actions. Each constructor pairs one target class
 * with a fixed type code from 0 to 11. onClick switches on that code, casts target back to that
 * class and acts through its public fields: presenters, adapters, listeners or views. Several
 * branches also cast an interface-typed listener or presenter to one concrete class, so those
 * targets must be wired with exactly that implementation or the click throws ClassCastException.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.UpdateChecker;
import com.talbelix.parkstreet.view.activityfeed.settings.FeedSettingsAdapter;
import com.talbelix.parkstreet.view.activityfeed.settings.FeedSettingsListener;
import com.talbelix.parkstreet.view.selvenex.detail.SelveNexDetailFragment;
import com.talbelix.parkstreet.view.comman.DisclaimerPopup;
import com.talbelix.parkstreet.view.comman.DropDownRecycleAdapter;
import com.talbelix.parkstreet.view.custom.CompanySwitcherPanel;
import com.talbelix.parkstreet.view.custom.NotificationSwitcherPanel;
import com.talbelix.parkstreet.view.customer.CustomerPresenter;
import com.talbelix.parkstreet.view.customer.CustomerSummaryAdapter;
import com.talbelix.parkstreet.view.dashboard.DashboardActivity;
import com.talbelix.parkstreet.view.fenberen.detail.FenbeRenDetailFragment;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail.InternationalContentDetailActivity;
import com.talbelix.parkstreet.view.internationalshipping.InternationalShippingDetail.InternationalShippingDetailFragment;
import com.talbelix.parkstreet.view.marketPlace.orderPreferences.OrderPreferencesFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.cart.preferences.OrderPreferenceActions;
import app.dashboard.ApprovalStatusObserver;
import app.feed.Code;
import app.feed.CustomerItem;
import app.feed.NamedOption;
import app.feed.ReportEnvelope;
import attachments.AttachmentListView;
import attachments.AttachmentPresenter;
import app.notifications.NotificationIntroDialogFragment;
import app.util2.Logger;

/**
 * Click listener shared by several screens; {@code type} selects which target's action runs.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Fixed by the constructor; codes 0 to 10 have their own case, and 11 falls to default.
     */
    public final int type;
    /**
     * Stored as Object and cast back in onClick to the class its constructor accepted, so type and
     * target must always match.
     */
    public final Object target;

    @Override
    public final void onClick(View view)
    {
        switch (type)
        {
            case 0 :
            {
                FeedSettingsAdapter.ItemViewHolder holder = (FeedSettingsAdapter.ItemViewHolder) target;
                FeedSettingsListener listener = holder.listener;
                // With no listener attached, the click changes nothing, not even the checkbox.
                if (listener != null) {
                    int position = holder.getAdapterPosition();
                    // XOR with true flips the child's active flag in place and yields the new
                    // value, e.g. false becomes true and the box is checked; the listener must be
                    // the FeedSettingsAdapter itself, whose flatItems are indexed by adapter
                    // position.
                    boolean checked = ((Code) ((FeedSettingsAdapter) listener).flatItems.get(position).child).active ^= true;
                    holder.checkBox.setChecked(checked);
                }
                break;
            }
            case 1 :
            {
                SelveNexDetailFragment fragment = (SelveNexDetailFragment) target;
                fragment.presenter.openProductDetail(fragment.products);
                break;
            }
            case 2:
            {
                DisclaimerPopup popup = (DisclaimerPopup) target;
                // The popup is dismissed before onAgree runs, so the agree callback finds it
                // already closed.
                popup.dismiss();
                popup.listener.onAgree();
                break;
            }
            case 3 :
            {
                DropDownRecycleAdapter.ItemHolder holder = (DropDownRecycleAdapter.ItemHolder) target;
                DropDownRecycleAdapter.OnItemSelectedListener listener = holder.adapter.listener;
                int position = holder.getAdapterPosition();
                DropDownRecycleAdapter adapter = holder.adapter;
                // Reports the clicked position, the adapter's initialPosition and the item at the
                // clicked position as a NamedOption; nothing checks for null, so a listener is
                // required.
                listener.onItemSelected(position, adapter.initialPosition, (NamedOption) adapter.items.get(holder.getAdapterPosition()));
                break;
            }
            case 4 :
            {
                ((CompanySwitcherPanel)target).collapsePanel();
                break;
            }
            case 5 :
            {
                ((NotificationSwitcherPanel)target).collapsePanel();
                break;
            }
            case 6 :
            {
                CustomerSummaryAdapter.CustomerHolder holder = (CustomerSummaryAdapter.CustomerHolder) target;
                // Adapter positions cover recentCustomers first, then otherCustomers: with 3
                // recent entries, position 5 maps to otherCustomers[2]. Both paths pass the
                // overall position, not the sub-list index, and require the listener to be a
                // CustomerPresenter.
                if (holder.getAdapterPosition() < holder.adapter.recentCustomers.size()) {
                    CustomerItem customer = holder.adapter.recentCustomers.get(holder.getAdapterPosition());
                    CustomerSummaryAdapter.CustomerActionListener listener = holder.adapter.listener;
                    int position = holder.getAdapterPosition();
                    ((CustomerPresenter) listener).bindCustomer(customer, position);
                } else {
                    CustomerItem customer = holder.adapter.otherCustomers.get(holder.getAdapterPosition() - holder.adapter.recentCustomers.size());
                    CustomerSummaryAdapter.CustomerActionListener listener = holder.adapter.listener;
                    int position = holder.getAdapterPosition();
                    ((CustomerPresenter) listener).bindCustomer(customer, position);
                }
                break;
            }
            case 7 :
            {
                UpdateChecker updateChecker = ((DashboardActivity) target).updateChecker;
                // Throws NullPointerException if the activity has no updateChecker, before
                // anything is logged.
                Objects.requireNonNull(updateChecker);
                Logger.debug("UpdateChecker", "[installUpdate]");
                updateChecker.appUpdateManager.manager.completeUpdate();
                break;
            }
            case 8 :
            {
                FenbeRenDetailFragment fragment = (FenbeRenDetailFragment) target;
                // The content row opens the shipment's products.
                fragment.presenter.showProducts(fragment.contentItems);
                break;
            }
            case 9 :
            {
                InternationalShippingDetailFragment fragment = (InternationalShippingDetailFragment) target;
                AttachmentListView presenter = fragment.presenter;
                List<ReportEnvelope.ProductRecord> products = fragment.contentItems;
                // The presenter must be an AttachmentPresenter; its view supplies the context that
                // starts the activity.
                AttachmentPresenter presenterImpl = (AttachmentPresenter) presenter;
                Navigator navigator = presenterImpl.navigator;
                Context context = presenterImpl.view.getContext();
                Objects.requireNonNull(navigator);
                // contentItems must really be an ArrayList for this cast; the list then goes
                // through putExtra's Serializable overload under product_data, so its records must
                // be serializable.
                ArrayList<ReportEnvelope.ProductRecord> list = (ArrayList<ReportEnvelope.ProductRecord>) products;
                context.startActivity(new Intent(context, InternationalContentDetailActivity.class)
                        .putExtra("product_data", list));
                break;
            }
            case 10 :
            {
                OrderPreferencesFragment fragment = (OrderPreferencesFragment) target;
                OrderPreferenceActions presenter = fragment.presenter;
                View rootView = fragment.getView();
                // Reads the checkbox with id checkBox in the fragment's root view; if the fragment
                // has no view, null reaches isChecked and throws NullPointerException.
                presenter.setAllSelected(((CheckBox) (rootView != null ? rootView.findViewById(R.id.checkBox) : null)).isChecked());
                break;
            }
            default :
            {
                // Serves type 11: the intro dialog closes first, and the dashboard tour starts
                // only when a listener is set.
                NotificationIntroDialogFragment dialog = (NotificationIntroDialogFragment) target;
                dialog.dismiss();
                NotificationIntroDialogFragment.IntroDialogListener listener = dialog.listener;
                if (listener != null) {
                    // The listener must be an ApprovalStatusObserver, which links back to the
                    // DashboardActivity.
                    DashboardActivity activity = ((ApprovalStatusObserver) listener).dashboardActivity;
                    activity.transparentLayout.setVisibility(View.VISIBLE);
                    // The new Handler is stored on the activity and passed to the tour; created on
                    // the click's main thread, it posts to the main looper. The tour resumes from
                    // the activity's current tooltipIndex.
                    Handler handler = activity.handler = new Handler();
                    activity.startTooltipTour(activity.tooltipIndex, handler);
                }
                break;
            }
        }
    }

    /**
     * Each constructor fixes type to the case for its target class; adding a target needs a new
     * code here and a matching case in onClick.
     */
    public ClickHandler(FeedSettingsAdapter.ItemViewHolder target)
    {
        this.type = 0;
        this.target = target;
    }
    public ClickHandler(SelveNexDetailFragment target)
    {
        this.type = 1;
        this.target = target;
    }
    public ClickHandler(DisclaimerPopup target)
    {
        this.type = 2;
        this.target = target;
    }
    public ClickHandler(DropDownRecycleAdapter.ItemHolder target)
    {
        this.type = 3;
        this.target = target;
    }
    public ClickHandler(CompanySwitcherPanel target)
    {
        this.type = 4;
        this.target = target;
    }
    public ClickHandler(NotificationSwitcherPanel target)
    {
        this.type = 5;
        this.target = target;
    }
    public ClickHandler(CustomerSummaryAdapter.CustomerHolder target)
    {
        this.type = 6;
        this.target = target;
    }
    public ClickHandler(DashboardActivity target)
    {
        this.type = 7;
        this.target = target;
    }
    public ClickHandler(FenbeRenDetailFragment target)
    {
        this.type = 8;
        this.target = target;
    }
    public ClickHandler(InternationalShippingDetailFragment target)
    {
        this.type = 9;
        this.target = target;
    }
    public ClickHandler(OrderPreferencesFragment target)
    {
        this.type = 10;
        this.target = target;
    }
    public ClickHandler(NotificationIntroDialogFragment target)
    {
        // Code 11 has no case label; the default branch handles it.
        this.type = 11;
        this.target = target;
    }
}
