/*
 * Shows the switcher's companies in a RecyclerView. Each row has an image, a name, a status line
 * and a notification count. `companies` holds the full list and `filteredCompanies` the rows
 * shown; both start as the same list, and CompanyFilter swaps the second. Tapping a row collapses
 * the host panel. If the company is not yet enabled and not pending, it marks that company enabled
 * on the panel's list, pushes the list to the application, and asks the toolbar to switch. The
 * host must be a CompanySwitcherPanel whose change listener is a CustomToolbar, because both are
 * cast.
 */
package com.talbelix.parkstreet.view.custom.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.e_2;
import com.talbelix.parkstreet.AndroidApplication;
import com.talbelix.parkstreet.view.custom.CompanySwitcherPanel;
import com.parkstreet.R;

import app.feed.NamedOption;
import app.feed.ProductDataResponse;

import imageoptions.GlideRequestOptions;

import java.util.List;

import com.bumptech.glide.Glide;

import androidx.core.content.ContextCompat;

public class CompanySwitcherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public interface SwitcherHost {
        void collapsePanel();
    }

    /**
     * Unfiltered source list that CompanyFilter searches.
     */
    public List<ProductDataResponse.ProductDetails> companies;
    /**
     * Rows actually displayed; positions and clicks index into this list, never into `companies`.
     */
    public List<ProductDataResponse.ProductDetails> filteredCompanies;
    public GlideRequestOptions requestOptions;

    /**
     * Captured in onCreateViewHolder, which RecyclerView calls before any onBindViewHolder, so
     * binding can use it for colours and strings.
     */
    public Context context;

    public SwitcherHost host;

    public CompanySwitcherAdapter(List<ProductDataResponse.ProductDetails> companies, SwitcherHost host) {
        this.companies = companies;
        this.filteredCompanies = companies;
        this.host = host;
        // Shows the launcher icon while a company image loads and when it fails.
        requestOptions = new GlideRequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list instead of a crash.
        return filteredCompanies == null ? 0 : filteredCompanies.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new Holder(e_2.a(parent, R.layout.row_company_switcher, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Holder holder = (Holder) viewHolder;
        final ProductDataResponse.ProductDetails company = filteredCompanies.get(position);

        // The image source is the company's `size` field, loaded through Glide with the shared
        // placeholder and error options.
        final RequestBuilder<Drawable> imageRequest = Glide.with(context).load(company.size);
        imageRequest.apply(requestOptions);
        imageRequest.into(holder.companyImageView);

        final String companyName = company.name;
        holder.companyNameTextView.setText(companyName);

        // A count of exactly 1 marks the row as pending: yellow "pending" text and, further down,
        // a gray background instead of white.
        final boolean completedStatus = company.count == 1;
        if (completedStatus) {
            holder.statusTextView.setTextColor(ContextCompat.getColor(context, R.color.yellowShade1));
            holder.statusTextView.setText(context.getString(R.string.pending));
        } else {
            holder.statusTextView.setTextColor(Color.BLACK);
            String statusString = null;
            // Other rows show the first permission's name only when `type` is non-empty and at
            // least one permission exists; otherwise the text is set to null, which clears any
            // text left from a recycled row.
            if (!TextUtils.isEmpty(company.type)
                    && company.permissions != null && !company.permissions.isEmpty()) {
                final NamedOption option = company.permissions.get(0);
                statusString = option.getName();
            } else {
                statusString = null;
            }
            holder.statusTextView.setText(statusString);
        }
        // A positive `order` shows a plural notification string. For example, order 3 formats the
        // plural text with 3; zero or a negative value hides the view.
        if (company.order > 0) {
            holder.notificationTextView.setVisibility(View.VISIBLE);
            int notificationCount = company.order;
            holder.notificationTextView.setText(context.getResources().getQuantityString(R.plurals.numberOfNotification, notificationCount, notificationCount));
        } else {
            holder.notificationTextView.setVisibility(View.GONE);
        }

        holder.companyRowItem.setBackgroundColor(completedStatus ? ContextCompat.getColor(context, R.color.grayShade6) : Color.WHITE);
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter, but all state lives on this adapter, so any of them
        // updates the same rows.
        return new CompanyFilter(this);
    }

    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.companyImageView)
        public ImageView companyImageView;
        @BindView(R.id.companyNameTextView)
        public TextView companyNameTextView;
        @BindView(R.id.statusTextView)
        public TextView statusTextView;
        @BindView(R.id.notificationTextView)
        public TextView notificationTextView;
        @BindView(R.id.companyRowItem)
        public View companyRowItem;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick
        public void onCompanyClicked() {
            // NO_POSITION occurs while the row is being removed or relaid out, so the click is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            final ProductDataResponse.ProductDetails company = filteredCompanies.get(getAdapterPosition());
            // True only when the tapped company is not the enabled one yet.
            final boolean toEnable = !company.enabled;
            // the host is the switcher panel, which holds the full company list
            final CompanySwitcherPanel panel = (CompanySwitcherPanel) CompanySwitcherAdapter.this.host;
            // The panel collapses on every valid tap, even when nothing is switched.
            panel.collapsePanel();
            // Pending companies (count 1) and already enabled ones cannot be switched to.
            if (toEnable && company.count != 1) {
                boolean selectionModified = false;
                // Walks the panel's full list, not the filtered one: the matching item becomes
                // enabled and every other one disabled. With A, B and C and B tapped, only B ends
                // enabled.
                for (ProductDataResponse.ProductDetails item : panel.companies) {
                    if (item.equals(company)) {
                        item.enabled = true;
                        selectionModified = true;
                    } else {
                        item.enabled = false;
                    }
                }

                ((AndroidApplication) panel.getContext().getApplicationContext()).foregroundStatusList.update(panel.companies);

                // The updated list has just gone to the application's foregroundStatusList. The
                // switch happens only if some item equalled the tapped company.
                if (selectionModified) {
                    final CompanySwitcherPanel.OnCompanyChangeListener listener = panel.companyChangeListener;
                    // The listener is cast to CustomToolbar, which then switches using the
                    // company's code and passes `order` as the notification count.
                    if (listener != null) {
                        ((CustomToolbar) listener).switchCompany(company.code, company.order);
                    }
                }
            }
        }
    }
}
