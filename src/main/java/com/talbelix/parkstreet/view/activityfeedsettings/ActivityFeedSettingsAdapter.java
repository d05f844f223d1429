/*
 * Lists Groups.Option entries as rows, each with a name and a switch. Binding copies name and
 * enabled into the row's views. A tap on the switch flips that option's enabled flag in data, then
 * reports the option and its position to the OnSettingChangedListener. The data list is held by
 * reference and changed in place, and getItems returns that same list.
 */
package com.talbelix.parkstreet.view.activityfeedsettings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import app.accounts.view.ViewInflater;

import java.util.ArrayList;

import app.feed.Groups;

public final class ActivityFeedSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Groups.Option> data;
    public final ActivityFeedSettingsAdapter.OnSettingChangedListener listener;

    public ActivityFeedSettingsAdapter(ArrayList<Groups.Option> data, ActivityFeedSettingsAdapter.OnSettingChangedListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public final ArrayList<Groups.Option> getItems() {
        return this.data;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Groups.Option activityFeedSettings = this.data.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvSettings)).setText(activityFeedSettings.name);
        // Views are looked up by id on every bind because Holder keeps no view fields of its own.
        SwitchCompat switchSettings = (SwitchCompat) holder.itemView.findViewById(R.id.switchSettings);
        Boolean active = activityFeedSettings.enabled;
        switchSettings.setChecked(active);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getContext();
        View view = ViewInflater.inflate(parent, R.layout.raw_notification_settings, parent, false, "from(parent.context).inf\u2026_settings, parent, false)");
        return new ActivityFeedSettingsAdapter.Holder(view);
    }

    public final class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public final void onButtonClicked(View view) {
            // Returns early when the holder has no adapter position, so data is never indexed with
            // NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            data.get(getAdapterPosition());
            if (view.getId() == R.id.switchSettings) {
                // The flag is flipped in data before the listener runs, so the option passed on
                // already holds the new value. The row is not re-bound here; the switch already
                // shows its own toggled state.
                data.get(getAdapterPosition()).enabled = !data.get(getAdapterPosition()).enabled;
                ActivityFeedSettingsAdapter adapter = ActivityFeedSettingsAdapter.this;
                ActivityFeedSettingsAdapter.OnSettingChangedListener settingListener = adapter.listener;
                Groups.Option changed = adapter.data.get(getAdapterPosition());
                settingListener.onSettingChanged(changed, getAdapterPosition());
            }
        }
    }

    public interface OnSettingChangedListener {
        void onSettingChanged(Groups.Option activityFeedSettings, int adapterPosition);
    }
}
