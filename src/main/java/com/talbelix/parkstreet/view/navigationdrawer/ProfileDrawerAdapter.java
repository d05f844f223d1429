/*
 * Shows a list of profile-menu labels using a single row type. Each row shows its label, and a
 * label equal to one of seven known strings also gets a matching icon. A click finds its label by
 * case-insensitive match and posts a DrawerItemClickAction with an index from 0 to 6, 250 ms
 * later, on the fragment's mHandler.
 */
package com.talbelix.parkstreet.view.navigationdrawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.crashlytics.CrashlyticsLogger;
import app.drawer.DrawerItemClickAction;
import app.util2.Logger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parkstreet.R;

import java.util.List;

public class ProfileDrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Cast to ProfileDrawerFragment when a row is clicked, so it must be that fragment.
     */
    public ProfileDrawerListener listener;
    public List<String> items;
    /**
     * Captured from the parent in onCreateViewHolder; onBindViewHolder relies on it, since
     * RecyclerView creates a holder before binding it.
     */
    public Context context;

    public ProfileDrawerAdapter(List<String> items, ProfileDrawerListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A failure while binding, such as a wrong holder type or a bad position, is recorded and
        // logged instead of crashing, and the row keeps whatever it showed.
        try {
            ItemHolder itemHolder = (ItemHolder) holder;
            String item = items.get(position);

            // The label is compared case-sensitively with each resource string; the first match
            // picks the icon.
            if (context.getString(R.string.my_profile).equals(item)) {
                itemHolder.menuImageView.setImageResource(R.drawable.ic_profile_menu);
            } else if (context.getString(R.string.my_companies).equals(item)) {
                itemHolder.menuImageView.setImageResource(R.drawable.ic_my_company_menu);
            } else if (context.getString(R.string.announcement).equals(item)) {
                itemHolder.menuImageView.setImageResource(R.drawable.ic_annoument_menu);
            } else if (context.getString(R.string.select_clients).equals(item)) {
                itemHolder.menuImageView.setImageResource(R.drawable.ic_selected_client_menu);
            } else if (context.getString(R.string.setting_title).equals(item)) {
                itemHolder.menuImageView.setImageResource(R.drawable.ic_setting_menu);
            } else if (context.getString(R.string.menu_contact_support).equals(item)) {
                itemHolder.menuImageView.setImageResource(R.drawable.ic_contact_us);
            } else if (context.getString(R.string.sign_out).equals(item)) {
                itemHolder.menuImageView.setImageResource(R.drawable.ic_signout_menu);
            }
            itemHolder.menuNameTextView.setText(item);

        } catch (Exception e) {
            CrashlyticsLogger.getInstance().recordException(e);
            Logger.error("Exception", "value is not proper");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, matching the single view type below.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_drawer_profile_menu, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses view type 0, so all holders are ItemHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        // items must not be null; its size is the row count.
        return items.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menuImageView) public ImageView menuImageView;
        @BindView(R.id.menuNameTextView) public TextView menuNameTextView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.headerItemContainer) public void onClick() {
            ProfileDrawerAdapter adapter = ProfileDrawerAdapter.this;
            ProfileDrawerListener listener = adapter.listener;
            // NO_POSITION is returned while the holder's position is unknown, for example just
            // after a data change, and items.get would fail on it.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String item = adapter.items.get(position);
            ProfileDrawerFragment fragment = (ProfileDrawerFragment) listener;
            // Indexes follow this chain's order, not the icon order in onBindViewHolder: profile
            // 0, companies 1, announcement 2, settings 3, select clients 4, support 5, sign out 6.
            // A label matching none of them does nothing.
            if (item.equalsIgnoreCase(fragment.getString(R.string.my_profile))) {
                fragment.mHandler.postDelayed(new DrawerItemClickAction(fragment, 0), 250L);
            } else if (item.equalsIgnoreCase(fragment.getString(R.string.my_companies))) {
                fragment.mHandler.postDelayed(new DrawerItemClickAction(fragment, 1), 250L);
            } else if (item.equalsIgnoreCase(fragment.getString(R.string.announcement))) {
                fragment.mHandler.postDelayed(new DrawerItemClickAction(fragment, 2), 250L);
            } else if (item.equalsIgnoreCase(fragment.getString(R.string.setting_title))) {
                fragment.mHandler.postDelayed(new DrawerItemClickAction(fragment, 3), 250L);
            } else if (item.equalsIgnoreCase(fragment.getString(R.string.select_clients))) {
                fragment.mHandler.postDelayed(new DrawerItemClickAction(fragment, 4), 250L);
            } else if (item.equalsIgnoreCase(fragment.getString(R.string.menu_contact_support))) {
                fragment.mHandler.postDelayed(new DrawerItemClickAction(fragment, 5), 250L);
            } else if (item.equalsIgnoreCase(fragment.getString(R.string.sign_out))) {
                fragment.mHandler.postDelayed(new DrawerItemClickAction(fragment, 6), 250L);
            }
        }
    }

    /**
     * Declares no methods; the click code above relies on the implementation being
     * ProfileDrawerFragment.
     */
    public interface ProfileDrawerListener {
    }
}
