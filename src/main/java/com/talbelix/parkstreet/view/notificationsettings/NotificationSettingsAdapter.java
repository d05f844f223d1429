/*
 * Shows notification settings entries as rows with a label and a switch, and lets a tap on a row's
 * switch flip the entry's stored value. Binding fills the label from the entry's message and sets
 * the switch from its detail string. The holder writes the flipped value back into the shared list
 * before reporting the entry and its position to the listener.
 */
package com.talbelix.parkstreet.view.notificationsettings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.ArrayList;

import app.feed.ResultResponse;

public final class NotificationSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final ArrayList<ResultResponse.Entry> settingsList;

  public final OnSettingChangedListener listener;

  public NotificationSettingsAdapter(ArrayList<ResultResponse.Entry> settingsList,
      OnSettingChangedListener listener) {
    this.settingsList = settingsList;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.settingsList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Holder settingsHolder = (Holder)holder;
    ResultResponse.Entry entry = this.settingsList.get(position);
    ((TextView)settingsHolder.itemView.findViewById(R.id.tvSettings)).setText(entry.message);
    String settingValue = entry.detail;
    // detail must parse as an integer or parseInt throws NumberFormatException; only 1 checks the
    // switch, and any other number leaves it unchecked.
    if (Integer.parseInt(settingValue) == 1) {
      ((SwitchCompat)settingsHolder.itemView.findViewById(R.id.switchSettings)).setChecked(true);
    } else {
      ((SwitchCompat)settingsHolder.itemView.findViewById(R.id.switchSettings)).setChecked(false);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_notification_settings, parent, false));
  }

  public final class Holder extends RecyclerView.ViewHolder {
    @OnClick
    public final void onButtonClicked(View view) {
      // A row being removed or not yet laid out has no adapter position, so the tap is ignored
      // rather than indexing the list with -1.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      ResultResponse.Entry entry = settingsList.get(getAdapterPosition());
      int i = view.getId();
      if (i == R.id.switchSettings) {
        // Toggle the stored value between "0" and "1"
        settingsList.get(getAdapterPosition()).detail = (Integer.parseInt((settingsList.get(getAdapterPosition())).detail) == 0) ? "1" : "0";
        // The listener receives the same entry object that was just changed, so it sees the new
        // detail; any non-zero value such as "2" becomes "0".
        listener.onSettingChanged(entry, getAdapterPosition());
      }
    }

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public interface OnSettingChangedListener {
    void onSettingChanged(ResultResponse.Entry settings, int position);
  }
}
