/*
 * Shows a single report as a two-row list. The header row holds the overdue label, customer,
 * totals, invoice, due date and aging; the detail row holds state, license, customer type, PO
 * number, reporting date, term and two checkboxes. The row count and view types are fixed, so
 * position 0 gets the header layout and position 1 the detail layout. Both rows read the same
 * report field, which the caller must set before binding. Tapping a checkbox's container flips the
 * box and sends the new 0 or 1 to the presenter, which is reached through the detail fragment.
 */
package com.talbelix.parkstreet.view.arreports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import app.format.CurrencyFormatter;
import app.feed.model.GalsaNexParcel;
import app.usecase.DateUtils;

public class ArReportsDetailAdapter extends RecyclerView.Adapter {
    /**
     * Must be an ArReportsDetailFragment, because click handling casts it to that class to reach
     * the fragment's presenter.
     */
    public final Listener listener;
    /**
     * Assigned directly after construction. Binding reads it without a null check, so binding
     * before it is set throws.
     */
    public GalsaNexParcel report;

    public ArReportsDetailAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Type 1 comes only from position 0; every other type falls through to the detail
            // layout.
            case 1:
                return new HeaderHolder(e_2.a(parent, R.layout.row_ar_report_summary_detail_header, parent, false));

            default:
                return new ItemHolder(e_2.a(parent, R.layout.row_ar_report_summary_detail, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;

            if (report.isOverdue) {
                headerHolder.overDueTextView.setBackgroundResource(R.drawable.gray_rounded_5);
            } else {
                headerHolder.overDueTextView.setBackgroundResource(R.drawable.orange_rounded);
            }
            headerHolder.overDueTextView.setText(report.overDue == null ? "" : report.overDue);
            headerHolder.customerTextView.setText(report.customer == null ? "" : report.customer);
            // A non-null total must parse as a double. For example, "1250.5" reaches
            // CurrencyFormatter as 1250.5, while a non-numeric string throws NumberFormatException
            // during bind.
            headerHolder.totalValueTextView.setText(report.totalValue == null ? "" : CurrencyFormatter.format(Double.parseDouble(report.totalValue)));
            headerHolder.totalCaseTextView.setText(report.totalCase == null ? "" : CurrencyFormatter.format(Double.parseDouble(report.totalCase)));
            headerHolder.invoiceTextView.setText(report.invoiceNo == null ? "" : report.invoiceNo);
            headerHolder.dueDateTextView.setText(report.dueDate == null ? "" : DateUtils.toLongDate(report.dueDate));
            // Unlike the other header fields, aging has no empty-string fallback; its value goes
            // through String.valueOf as is.
            headerHolder.agingTextView.setText(String.valueOf(report.aging));

        } else {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.stateTextView.setText(report.state == null ? "" : report.state);
            itemHolder.licenTextView.setText(report.license == null ? "" : report.license);
            itemHolder.customerTypeTextView.setText(report.customerType == null ? "" : report.customerType);
            itemHolder.poNumberTextView.setText(report.poNumber == null ? "" : report.poNumber);
            itemHolder.reportingDateTextView.setText(report.reportingDate == null ? "" : report.reportingDate);
            // Each flag is compared after an int cast, so any non-zero result, such as 1 or 2,
            // checks the box and 0 clears it.
            itemHolder.onDelinquencyCheckbox.setChecked((int) report.onDelinquency != 0);
            itemHolder.confirmCheckbox.setChecked((int) report.confirmed != 0);

            itemHolder.termTextView.setText(report.term == null ? "" : report.term);

            // Only a Retailer outside CA gets the tappable checkbox. A Retailer in NY shows the
            // checkbox, while a Retailer in CA or any other customer type shows the text view.
            // Both comparisons ignore case; a null customer type yields the text view.
            if ("Retailer".equalsIgnoreCase(report.customerType) && !"CA".equalsIgnoreCase(report.state)) {
                itemHolder.onDelinquencyCheckbox.setVisibility(View.VISIBLE);
                itemHolder.onDelinquencyTextView.setVisibility(View.GONE);
            } else {
                itemHolder.onDelinquencyCheckbox.setVisibility(View.GONE);
                itemHolder.onDelinquencyTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // one header row followed by one detail row
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // view type 1 is the header at position 0
        return position == 0 ? 1 : 0;
    }

    /**
     * Declares no methods and serves only as the type the adapter holds for its fragment.
     */
    public interface Listener {

    }

    /**
     * A non-static inner class, so onClick can read the adapter's report and listener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stateTextView)
        public TextView stateTextView;
        @BindView(R.id.licenTextView)
        public TextView licenTextView;
        @BindView(R.id.customerTypeTextView)
        public TextView customerTypeTextView;
        @BindView(R.id.poNumberTextView)
        public TextView poNumberTextView;
        @BindView(R.id.reportingDateTextView)
        public TextView reportingDateTextView;
        @BindView(R.id.onDelinquencyTextView)
        public TextView onDelinquencyTextView;
        @BindView(R.id.onDelinquencyCheckbox)
        public CheckBox onDelinquencyCheckbox;
        @BindView(R.id.confirmCheckbox)
        public CheckBox confirmCheckbox;
        @BindView(R.id.termTextView)
        public TextView termTextView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Receives clicks on the two containers wired up by the binding class, not on the
         * checkboxes themselves.
         */
        @OnClick
        public void onClick(View view) {
            if (view.getId() == R.id.llDelinquency) {
                // Finds the checkbox inside the tapped container and flips it before reading it,
                // so the value sent is the new state. For example, an unchecked box becomes
                // checked and 1 is sent with the report id.
                CheckBox onDelinquencyCheckbox = view.findViewById(R.id.onDelinquencyCheckbox);
                onDelinquencyCheckbox.setChecked(!onDelinquencyCheckbox.isChecked());
                ((ArReportsDetailFragment) listener).presenter.updateOnDelinquency(report.reportId, onDelinquencyCheckbox.isChecked() ? 1 : 0);
            } else if (view.getId() == R.id.llConfirmPayment) {
                // The same flip-then-send order applies to payment confirmation.
                CheckBox confirmCheckbox = view.findViewById(R.id.confirmCheckbox);
                confirmCheckbox.setChecked(!confirmCheckbox.isChecked());
                ((ArReportsDetailFragment) listener).presenter.updatePaymentConfirmed(report.reportId, confirmCheckbox.isChecked() ? 1 : 0);
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.overDueTextView)
        public TextView overDueTextView;
        @BindView(R.id.customerTextView)
        public TextView customerTextView;
        @BindView(R.id.totalValueTextView)
        public TextView totalValueTextView;
        @BindView(R.id.totalCaseTextView)
        public TextView totalCaseTextView;
        @BindView(R.id.invoiceTextView)
        public TextView invoiceTextView;
        @BindView(R.id.dueDateTextView)
        public TextView dueDateTextView;
        @BindView(R.id.agingTextView)
        public TextView agingTextView;

        /**
         * Binding in the constructor makes all seven fields ready before the first
         * onBindViewHolder.
         */
        public HeaderHolder(View headerView) {
            super(headerView);
            ButterKnife.bind(this, headerView);
        }
    }
}
