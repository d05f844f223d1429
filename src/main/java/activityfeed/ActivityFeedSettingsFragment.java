/*
 * Shows the feed categories in a RecyclerView and passes each toggle to the presenter.
 * onActivityCreated attaches an empty adapter with this fragment as its change listener, then asks
 * the presenter to load. Results arrive through showCategories or showNoData, which switch between
 * the list and the empty-state text. The presenter can call setActive to undo a toggle: it
 * rewrites that option's enabled flag and redraws its row.
 */
package activityfeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talbelix.parkstreet.view.activityfeedsettings.ActivityFeedSettingsAdapter;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.Groups;

public final class ActivityFeedSettingsFragment extends BaseViewFragment implements ActivityFeedView, ActivityFeedSettingsAdapter.OnSettingChangedListener {
    public ActivityFeedSettingsAdapter adapter;
    /**
     * Never assigned here, so it must be set before onActivityCreated, which calls loadSettings on
     * it.
     */
    public ActivityFeedPresenter presenter;

    public final ActivityFeedPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showCategories(List<? extends Groups.Option> activeCategories) {
        boolean showEmpty;
        // An empty result shows the empty state only when the adapter exists and has no rows; with
        // rows already shown, or no adapter yet, it falls through and the list stays visible.
        if (activeCategories.isEmpty()) {
            ActivityFeedSettingsAdapter currentAdapter = this.adapter;
            if (currentAdapter == null) {
                showEmpty = false;
            } else if (currentAdapter.getItems().size() == 0) {
                showEmpty = true;
            } else {
                showEmpty = false;
            }

            if (showEmpty) {
                this.showNoData();
                return;
            }
        }

        ActivityFeedSettingsAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            int start = currentAdapter.getItems().size();
            int count = activeCategories.size();
            // Rows are appended, not replaced. With 3 rows and 2 new options, start is 3 and count
            // 2, so rows 3 and 4 are inserted. The list holds the same Option objects the
            // presenter's settings hold.
            currentAdapter.getItems().addAll(activeCategories);
            currentAdapter.notifyItemRangeInserted(start, count);
        }

        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the empty text is removed and the
        // list shown.
        View view = this.getView();
        if (view == null) {
            view = null;
        } else {
            view = view.findViewById(R.id.noDataTextView);
        }

        ((TextView) view).setVisibility(8);
        view = this.getView();
        if (view == null) {
            view = null;
        } else {
            view = view.findViewById(R.id.recyclerView);
        }

        ((RecyclerView) view).setVisibility(0);
    }

    @Override
    public void showNoData() {
        // The reverse of showCategories: the empty text becomes visible and the list is removed
        // from layout.
        View view = this.getView();
        if (view == null) {
            view = null;
        } else {
            view = view.findViewById(R.id.noDataTextView);
        }

        ((TextView) view).setVisibility(0);
        view = this.getView();
        if (view == null) {
            view = null;
        } else {
            view = view.findViewById(R.id.recyclerView);
        }

        ((RecyclerView) view).setVisibility(8);
    }

    @Override
    public void setActive(int position, boolean active) {
        // Reads the Option at position from the adapter's list, so position must be a valid row
        // index; because that object is shared with the presenter's settings, the new flag reaches
        // its payloads.
        ActivityFeedSettingsAdapter currentAdapter = this.adapter;
        Groups.Option option;
        if (currentAdapter == null) {
            option = null;
        } else {
            List items = currentAdapter.getItems();
            if (items == null) {
                option = null;
            } else {
                option = (Groups.Option) items.get(position);
            }
        }

        if (option != null) {
            option.enabled = active;
        }

        currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = this.getView();
        if (view == null) {
            view = null;
        } else {
            view = view.findViewById(R.id.recyclerView);
        }

        ((RecyclerView) view).setHasFixedSize(true);
        this.adapter = new ActivityFeedSettingsAdapter(new ArrayList<>(), this);
        view = this.getView();
        if (view == null) {
            view = null;
        } else {
            view = view.findViewById(R.id.recyclerView);
        }

        ((RecyclerView) view).setAdapter(this.adapter);
        // Loading starts only after the adapter is attached, so showCategories has a list to
        // append to.
        this.getPresenter().loadSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        this.getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    public void onSettingChanged(Groups.Option activityFeedSettings, int position) {
        // The adapter's callback: the option's current enabled flag is sent as the requested
        // state, and a failed request flips it back through setActive.
        ActivityFeedPresenter currentPresenter = this.getPresenter();
        Boolean active = activityFeedSettings.enabled;
        currentPresenter.setActive(position, active);
    }
}
