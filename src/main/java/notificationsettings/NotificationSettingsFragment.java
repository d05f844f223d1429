/*
 * Shows the notification settings list. Once the activity is created, it attaches an adapter over
 * an empty list and asks the presenter to load. Results come back through showSettings,
 * showEmptyState and updateSummary, and toggles go to the presenter through onSettingChanged.
 * presenter must be set before onActivityCreated runs.
 */
package notificationsettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.notificationsettings.NotificationSettingsAdapter;
import com.parkstreet.R;

import java.util.ArrayList;
import java.util.List;

import app.feed.ResultResponse;

public final class NotificationSettingsFragment extends BaseViewFragment implements
		NotificationSettingsView,
		NotificationSettingsAdapter.OnSettingChangedListener {

	public NotificationSettingsPresenter presenter;

	public Unbinder unbinder;

	public NotificationSettingsAdapter adapter;

	public final NotificationSettingsPresenter getPresenter() {
		final NotificationSettingsPresenter presenter = this.presenter;
		if (presenter != null) {
			return presenter;
		}
		// throw null raises a NullPointerException, so callers need no null check.
		throw null;
	}

	@Override
	public void updateSummary(int position, String detail) {
		NotificationSettingsAdapter notificationSettingsAdapter = adapter;
		ResultResponse.Entry entry = null;
		if (notificationSettingsAdapter != null) {
			List<ResultResponse.Entry> entryList = notificationSettingsAdapter.settingsList;
			if (entryList != null) {
				entry = entryList.get(position);
			}
		}
		if (entry != null) {
			entry.detail = detail;
		}
		if (this.adapter != null) {
			this.adapter.notifyItemRangeChanged(position, 1);
		}
	}

	@Override
	public void onSettingChanged(ResultResponse.Entry summary, int position) {
		// detail must be an integer string; anything else makes parseInt throw
		// NumberFormatException.
		this.getPresenter().updateSetting(summary.code, Integer.parseInt(summary.detail), position);
	}

	@Override
	public void showSettings(List<? extends ResultResponse.Entry> items) {
		// The empty state shows only when the items are empty and the adapter's list is also
		// empty. An empty page arriving after existing rows keeps the list visible.
		if (items.isEmpty()) {
			NotificationSettingsAdapter adapter = this.adapter;
			if ((adapter == null || adapter.settingsList.size() != 0 ? 0 : 1) != 0) {
				this.showEmptyState();
				return;
			}
		}
		NotificationSettingsAdapter adapter = this.adapter;
		if (adapter != null) {

			// Appends, so the old size is the insert position: 5 rows plus 3 items notify inserts
			// at 5 with count 3.
			final int size = adapter.settingsList.size();
			final int itemCount = items.size();
			adapter.settingsList.addAll(items);
			adapter.settingsList.size();
			adapter.notifyItemRangeInserted(size, itemCount);
		}
		// Both lookups need the fragment's view to exist.
		View view = getView();
		((TextView) (view == null ? null : view.findViewById(R.id.noDataTextView))).setVisibility(View.GONE);
		View listView = getView();
		((RecyclerView) (listView == null ? null : listView.findViewById(R.id.recyclerView))).setVisibility(View.VISIBLE);
	}

	@Override
	public void showEmptyState() {
		View view = getView();
		((TextView) (view == null ? null : view.findViewById(R.id.noDataTextView))).setVisibility(View.VISIBLE);
		View listView = getView();
		((RecyclerView) (listView == null ? null : listView.findViewById(R.id.recyclerView))).setVisibility(View.GONE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		((RecyclerView) (view == null ? null : view.findViewById(R.id.recyclerView))).setHasFixedSize(true);
		this.adapter = new NotificationSettingsAdapter(
				new ArrayList<ResultResponse.Entry>(), this);
		View listView = getView();
		((RecyclerView) (listView == null ? null : listView.findViewById(R.id.recyclerView))).setAdapter(this.adapter);
		// Loading starts only after the adapter is attached, since results are appended to it.
		this.getPresenter().load();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_notification_settings, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		// Releases the presenter's use cases before the fragment itself is torn down.
		this.getPresenter().destroy();
		super.onDestroy();
	}
}
