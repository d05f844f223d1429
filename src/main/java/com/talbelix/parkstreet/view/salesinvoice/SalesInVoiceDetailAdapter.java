/*
 * Shows one sales invoice as a list: row 0 is a summary header filled from the invoice's own
 * fields, and each following row shows one entry of invoice.lines. getItemViewType picks the row
 * type from the position. onCreateViewHolder inflates the matching layout and wraps it in a
 * HeaderHolder or ItemHolder, whose views are bound when the holder is constructed.
 * onBindViewHolder then copies strings into those views, turning null fields into empty text and
 * passing amounts through CurrencyFormatter. The invoice field must be set before the RecyclerView
 * first asks for the item count.
 */
package com.talbelix.parkstreet.view.salesinvoice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import app.feed.model.SalesInvoiceDetail;
import app.format.CurrencyFormatter;
import app.usecase.DateUtils;

public class SalesInVoiceDetailAdapter extends RecyclerView.Adapter {

    /**
     * Read on every count and bind. Reassigning it does not redraw the rows by itself, because
     * nothing here notifies the RecyclerView.
     */
    public SalesInvoiceDetail invoice;

    @Override
    public int getItemCount() {
        // One header row plus one row per line: three lines give 4 rows. A null or empty list
        // still gives 1, so the header is always present.
        return (invoice.lines == null || invoice.lines.isEmpty()) ? 1 : invoice.lines.size() + 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The holder's class, not the position, picks the branch. The two agree because
        // getItemViewType returns type 1 only at position 0.
        if (holder instanceof HeaderHolder) {

            final HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.customerTextView.setText(invoice.customerName == null ? "" : invoice.customerName);
            // totalAmount must be null or a numeric string. Only null becomes empty text; any other
            // non-numeric value makes parseDouble throw NumberFormatException.
            headerHolder.totalValueTextView.setText(invoice.totalAmount == null ? "" : CurrencyFormatter.format(Double.parseDouble(invoice.totalAmount)));
            headerHolder.totalCaseTextView.setText(invoice.totalCases == null ? "" : invoice.totalCases);
            // Only a null date gives empty text; any other value is passed to
            // DateUtils.formatDate.
            headerHolder.dateTextView.setText(invoice.invoiceDate == null ? "" : DateUtils.formatDate(invoice.invoiceDate));
            headerHolder.invTextView.setText(invoice.invoiceNumber == null ? "" : invoice.invoiceNumber);
            headerHolder.poTextView.setText(invoice.poNumber == null ? "" : invoice.poNumber);
            headerHolder.clientNameTextView.setText(invoice.clientName == null ? "" : invoice.clientName);
            headerHolder.txnTypeTextView.setText(invoice.transactionType == null ? "" : invoice.transactionType);
            headerHolder.originTextView.setText(invoice.origin == null ? "" : invoice.origin);
            headerHolder.licenTextView.setText(invoice.licensedState == null ? "" : invoice.licensedState);

        } else {

            // Positions are shifted by one past the header: position 1 reads lines.get(0) and
            // position 3 reads lines.get(2). getItemCount keeps the largest position at
            // lines.size(), so the index stays in range.
            final SalesInvoiceDetail.InvoiceLine salesInvoiceLine = invoice.lines.get(position - 1);
            final ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.productCodeTextView.setText(salesInvoiceLine.sku == null ? "" : salesInvoiceLine.sku);
            // The case quantity is shown as its raw string, without number formatting.
            itemHolder.productQtyTextView.setText(salesInvoiceLine.cases == null ? "" : salesInvoiceLine.cases);
            itemHolder.productdescTextView.setText(salesInvoiceLine.productName == null ? "" : salesInvoiceLine.productName);
            // Like totalAmount, casePrice and amount must each be null or parse as a double; any
            // other value makes binding this row throw NumberFormatException.
            itemHolder.productPriceTextView.setText(salesInvoiceLine.casePrice == null ? "" : CurrencyFormatter.format(Double.parseDouble(salesInvoiceLine.casePrice)));
            itemHolder.productTotalTextView.setText(salesInvoiceLine.amount == null ? "" : CurrencyFormatter.format(Double.parseDouble(salesInvoiceLine.amount)));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 comes only from position 0. Every other value, including 0, gets the line item
        // layout.
        if (viewType == 1) {
            // Invoice summary header
            View view = e_2.a(parent, R.layout.row_sales_invoice_summary_detail_header, parent, false);
            return new HeaderHolder(view);
        }
        // Invoice line item
        View view = e_2.a(parent, R.layout.row_sales_invoice_summary_detail, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the invoice header (type 1), the rest are line items (type 0)
        return position == 0 ? 1 : 0;
    }

    /*
     * Sales Invoice Detail Summary header view
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.customerTextView)
        public TextView customerTextView;
        @BindView(R.id.totalValueTextView)
        public TextView totalValueTextView;
        @BindView(R.id.totalCaseTextView)
        public TextView totalCaseTextView;
        @BindView(R.id.dateTextView)
        public TextView dateTextView;
        @BindView(R.id.invTextView)
        public TextView invTextView;
        @BindView(R.id.poTextView)
        public TextView poTextView;
        @BindView(R.id.clientNameTextView)
        public TextView clientNameTextView;
        @BindView(R.id.TxnTypeTextView)
        public TextView txnTypeTextView;
        @BindView(R.id.originTextView)
        public TextView originTextView;
        @BindView(R.id.licenTextView)
        public TextView licenTextView;

        public HeaderHolder(View v) {
            super(v);
            // Because binding happens in the constructor, each holder returned by
            // onCreateViewHolder already has its TextViews set before onBindViewHolder writes to
            // them.
            ButterKnife.bind(this, v);
        }
    }

    /*
     * Sales Invoice Detail items view
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productCodeTextView)
        public TextView productCodeTextView;
        @BindView(R.id.productQtyTextView)
        public TextView productQtyTextView;
        @BindView(R.id.productdescTextView)
        public TextView productdescTextView;
        @BindView(R.id.productPriceTextView)
        public TextView productPriceTextView;
        @BindView(R.id.productTotalTextView)
        public TextView productTotalTextView;


        public ItemHolder(View v) {
            super(v);

            // Same as the header holder: the five product TextViews are set before the first bind.
            ButterKnife.bind(this, v);
        }
    }
}
