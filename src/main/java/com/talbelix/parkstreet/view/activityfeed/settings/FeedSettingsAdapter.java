/*
 * Shows one client's feed settings as an expandable list. Flat position 0 is a client picker
 * spinner, followed by group rows and child rows produced by flatten. When a client is picked,
 * HeaderViewHolder regroups that client's codes by name, replaces groups and flatItems, and
 * notifies the range after the header. Section buttons call setSectionChecked to set every code in
 * a group, and binding reads each Code's active flag back into its checkbox. The holders change
 * the inherited groups and flatItems directly through the adapter they receive as their listener.
 */
package com.talbelix.parkstreet.view.activityfeed.settings;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import ui.expandable.ExpandableAdapter;
import ui.expandable.FlatItem;

import com.parkstreet.R;

import app.presenter.ClickHandler;
import app.presenter.FeedResult;

import app.feed.Choice;
import app.feed.Code;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedSettingsAdapter extends ExpandableAdapter<FeedResult, Code, FeedSettingsAdapter.SectionViewHolder, FeedSettingsAdapter.ItemViewHolder> implements FeedSettingsListener {

    /**
     * onItemSelected indexes this list with the spinner position, so its order must match the
     * spinner adapter built in onBindViewHolder.
     */
    public final List<Choice> clients;

    public FeedSettingsAdapter(List<Choice> clients) {
        this.clients = clients;
        ArrayList<FeedResult> groups = new ArrayList<FeedResult>();
        // The empty first group takes the place of the client picker header row
        groups.add(new FeedResult(new ArrayList<Code>(), ""));
        this.groups = groups;
        // flatItems must be rebuilt whenever groups is replaced, because getItemCount and binding
        // read only flatItems.
        flatItems = flatten(groups);
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    // View type 3 is the client picker header at position 0
    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets type 3, whatever its flat item is, so groupViewType and
        // childViewType must differ from 3 for onCreateViewHolder to tell the three types apart.
        return position == 0 ? 3 : flatItems.get(position).isGroup ? groupViewType : childViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        if (flatPosition == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            // Built from the same clients list that onItemSelected reads, so spinner position i
            // maps to clients.get(i).
            ArrayAdapter<Choice> clientArrayAdapter = new ArrayAdapter<Choice>(headerViewHolder.itemView.getContext(),
                    R.layout.simple_spinner_item, clients);
            headerViewHolder.clientSpinner.setAdapter(clientArrayAdapter);
        } else {
            if (flatPosition > flatItems.size()) {
                throw new IllegalStateException("Trying to bind item out of bounds, size "
                        + flatItems.size()
                        + " flatPosition "
                        + flatPosition
                        + ". Was the data changed without a call to notify...()?");
            }
            FlatItem flatItem = flatItems.get(flatPosition);
            if (flatItem.isGroup) {
                SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
                FeedResult group = (FeedResult) flatItem.group;
                // The tag is the code name that onItemSelected used as the group key.
                sectionViewHolder.categoryTextView.setText(group.tag);
            } else {
                int childIndex = flatItem.childIndex;
                if (childIndex == -1) {
                    throw new IllegalAccessError("This is not child");
                }
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                Code item = (Code) flatItem.child;
                itemViewHolder.titleTextView.setText(item.description);
                itemViewHolder.checkBox.setChecked(item.active);
                // The stripes follow the index within the group, not the flat position. Children
                // 0, 2 and 4 get grayShade6 and 1 and 3 get white, so every group starts on gray.
                if (childIndex % 2 == 0) {
                    itemViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(itemViewHolder.itemView.getContext(), R.color.grayShade6));
                } else {
                    itemViewHolder.itemView.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 3) {
            // All three holders get this adapter as their listener, and the header and section
            // holders cast it back to FeedSettingsAdapter.
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_activity_feed_setting_header, parent, false), this);
        } else {
            return viewType == groupViewType
                    ? new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_setting_header, parent, false), this)
                    : new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activity_feed_setting, parent, false), this);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final FeedSettingsListener listener;
        @BindView(R.id.clientSpinner)
        public Spinner clientSpinner;

        public HeaderViewHolder(View itemView, FeedSettingsListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Marked non-recyclable so this holder and its spinner are not put back in the
            // recycled pool.
            setIsRecyclable(false);
        }

        @OnItemSelected
        public void onItemSelected(int position) {
            if (listener != null) {
                FeedSettingsAdapter feedSettingsAdapter = (FeedSettingsAdapter) listener;
                Choice client = feedSettingsAdapter.clients.get(position);
                HashMap<String, List<Code>> groupHashMap = new HashMap<>();
                List<String> groupList = new ArrayList<String>();
                ArrayList<FeedResult> feedResultList = new ArrayList<>();
                for (Code code : client.children) {
                    List<Code> searchResponseList;
                    // groupList records the order in which names first appear, because iterating
                    // the HashMap would not keep that order.
                    if (!groupHashMap.containsKey(code.name)) {
                        searchResponseList = new ArrayList<>();
                        groupHashMap.put(code.name, searchResponseList);
                        groupList.add(code.name);
                    } else {
                        searchResponseList = groupHashMap.get(code.name);
                    }
                    searchResponseList.add(code);
                }

                for (String item : groupList) {
                    feedResultList.add(new FeedResult(groupHashMap.get(item), item));
                }
                // The blank group at index 0 keeps the flat layout lined up with the header at
                // position 0, the same way the constructor does.
                feedResultList.add(0, new FeedResult(new ArrayList<>(), ""));
                // The old row count is read before flatItems is replaced because the removal range
                // below needs it.
                int shown = feedSettingsAdapter.flatItems.size();
                feedSettingsAdapter.groups.clear();
                feedSettingsAdapter.groups = feedResultList;
                feedSettingsAdapter.flatItems = new ArrayList<>();
                feedSettingsAdapter.flatItems = feedSettingsAdapter.flatten(feedResultList);
                int size = feedSettingsAdapter.flatItems.size();
                // The rows after the header go and the client's rows come in their place, so the
                // header row and its spinner are not rebound and a shorter list is shown too.
                feedSettingsAdapter.notifyItemRangeRemoved(1, shown - 1);
                // With 6 old rows and 4 new rows this gives removed(1, 5) and then inserted(1, 3),
                // and position 0 is never touched.
                feedSettingsAdapter.notifyItemRangeInserted(1, size - 1);
            }
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final FeedSettingsListener listener;
        @BindView(R.id.titleTextView)
        public TextView titleTextView;

        @BindView(R.id.checkBox)
        public CheckBox checkBox;

        public ItemViewHolder(View itemView, FeedSettingsListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
            // Row clicks go to a ClickHandler given this holder. The checkbox shows Code.active as
            // it was when the row was bound.
            itemView.setOnClickListener(new ClickHandler(this));
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public final FeedSettingsListener listener;
        @BindView(R.id.categoryTextView)
        public TextView categoryTextView;


        public SectionViewHolder(View itemView, FeedSettingsListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onCheckAllButtonButtonClicked() {
            if (listener != null) {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is not currently tied to a row, so the click is
                // ignored instead of indexing flatItems with it.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                FeedSettingsAdapter feedSettingsAdapter = (FeedSettingsAdapter) listener;
                feedSettingsAdapter.setSectionChecked(position, true);
            }
        }

        @OnClick
        public void onUnCheckAllButtonButtonClicked() {
            if (listener != null) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                FeedSettingsAdapter feedSettingsAdapter = (FeedSettingsAdapter) listener;
                feedSettingsAdapter.setSectionChecked(position, false);
            }
        }
    }

    public final void setSectionChecked(int position, boolean checked) {
        // position must be a group row, because the cast reads the group of the flat item at that
        // index.
        FeedResult feedResult = (FeedResult) flatItems.get(position).group;
        for (Code code : feedResult.items) {
            code.active = checked;
        }
        // The section row itself plus all of its children
        notifyItemRangeChanged(position, feedResult.items.size() + 1);
    }
}
