/*
 * Shows the filter form, with a status picker, a destination picker and an apply button, and
 * serves as the NotificationListView that the presenter drives. Every handler casts presenter to
 * NotificationListPresenterImpl and works on its fields directly. On first start it restores any
 * cached selection and runs the refresh use case. Picker taps open a search-field screen with
 * request code 1 for statuses or 2 for destinations, and the returned list replaces the matching
 * selection and updates its count. Apply saves the selection to the cache and finishes the
 * activity with RESULT_OK.
 */
package com.talbelix.parkstreet.view.internationalshipping.filters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.feed.model.ParcelableEntry;
import app.shipping.ShipmentSelection;
import app.notifications.list.ListObserver;
import app.notifications.list.SummaryObserver;
import app.notifications.list.NotificationListPresenter;
import app.notifications.list.NotificationListPresenterImpl;
import app.notifications.list.NotificationListView;

import java.util.ArrayList;
import java.util.List;

public class InternationalShipmentFilterFragment extends BaseViewFragment implements NotificationListView {


    @BindView(R.id.destinationTextView)
    public TextView destinationTextView;
    @BindView(R.id.statusDropdownTextView)
    public TextView statusDropdownTextView;
    @BindView(R.id.domesticFilterContentView)
    public View domesticFilterContentView;
    /**
     * Set by the activity through setPresenter. The handlers cast it to
     * NotificationListPresenterImpl, so any other implementation causes a ClassCastException.
     */
    public NotificationListPresenter presenter;

    @Override
    public void setPresenter(NotificationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showStatusCount(int count) {
        // Example: a count of 2 shows the number_selected text filled with 2, while 0 or any
        // negative count clears the field.
        if (count > 0 ) {
            statusDropdownTextView.setText(getString(R.string.number_selected, count));
        } else {
            statusDropdownTextView.setText("");
        }
    }

    @Override
    public void showDestinationCount(int count) {
        if (count > 0) {
            destinationTextView.setText(getString(R.string.number_selected, count));
        } else {
            destinationTextView.setText("");
        }
    }

    @Override
    public void openStatusOptions(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        // Request code 1 is the value onActivityResult checks for to route the result into the
        // status selection, and destinations use 2.
        navigator.navigateToSearchField(1, getActivity(), items, this, selectedItems);
    }

    @Override
    public void openDestinationOptions(Navigator navigator, List<ParcelableEntry> items, List<ParcelableEntry> selectedItems) {
        navigator.navigateToSearchField(2, getActivity(), items, this, selectedItems);
    }

    @Override
    public void close(Navigator navigator) {
        // getActivity returns null once the fragment is detached, and then close does nothing.
        // Otherwise the empty RESULT_OK intent tells the caller that filters were applied.
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public String getTitle() {
        // onClick passes this text as the title argument to toEntries when it builds the option
        // lists.
        return getString(R.string.check_all);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cached selection is restored only on a fresh start, and the observer is kept in the
        // presenter's subscription field. After recreation only the refresh runs.
        if (savedInstanceState == null) {
            NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
            // Restore a previously saved selection before loading the filter options
            if (p.selectionCache.exists()) {
                me.k_2<ShipmentSelection> source = p.selectionCache.get()
                        .i(ne.a_2.a())
                        .k(ff.a_2.b);
                SummaryObserver observer = new SummaryObserver(p);
                source.e(observer);
                p.subscription = observer;
            }
            // The refresh use case runs in both branches, so the option lists are reloaded whether
            // or not a selection was restored.
            p.refreshUseCase.execute(new ListObserver(p));
        }
        else {
            NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
            p.refreshUseCase.execute(new ListObserver(p));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored and leave the current selection
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 1 fills selection.shipments and code 2 fills selection.summaries. Other codes, or
        // results without the selected_filed_list extra, are ignored.
        if (requestCode != 1) {
            if (requestCode == 2 && data.hasExtra("selected_filed_list")) {
                NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
                ArrayList items = data.getParcelableArrayListExtra("selected_filed_list");
                // Clearing before addAll replaces the selection instead of merging it. Example: if
                // the picker returns 3 entries, summaries holds exactly those 3 and the
                // destination field shows 3.
                p.selection.summaries.clear();
                p.selection.summaries.addAll(items);
                p.view.showDestinationCount(p.selection.summaries.size());
            }
        }
        else if (data.hasExtra("selected_filed_list")) {
            NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
            ArrayList items = data.getParcelableArrayListExtra("selected_filed_list");
            p.selection.shipments.clear();
            p.selection.shipments.addAll(items);
            p.view.showStatusCount(p.selection.shipments.size());
        }
    }

    @OnClick
    public void onClick(View view) {

        // Dispatches by view id to the apply button, the destination field or the status field,
        // and returns for any other id.
        int viewId = view.getId();
        if (viewId != R.id.applyButton) {
            if (viewId != R.id.destinationTextView) {
                if (viewId != R.id.statusDropdownTextView) {
                    return;
                }
                NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
                // The option list is built from the full status lookup list, and the current
                // shipments selection is passed along with it.
                p.view.openStatusOptions(p.navigator, p.repository.toEntries(p.lookupData.getStatuses(), p.view.getTitle()), p.selection.shipments);
                return;
            }
            NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
            p.view.openDestinationOptions(p.navigator, p.repository.toEntries(p.lookupData.getDestination(), p.view.getTitle()), p.selection.summaries);
            return;
        }
        NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
        // The selection is saved before close finishes the activity.
        p.selectionCache.save(p.selection);
        p.view.close(p.navigator);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = layoutInflater.inflate(R.layout.fragment_international_shipment_filter, viewGroup, false);
        // Binding here fills the @BindView fields before any show...Count call can write to them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        ((NotificationListPresenterImpl)presenter).destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        NotificationListPresenterImpl p = (NotificationListPresenterImpl) presenter;
        FragmentActivity activity = getActivity();
        // The page name is set before the screen view is logged.
        p.tracker.setPageName("International Shipments");
        p.tracker.logScreenView(activity, "Summary");
    }

}
