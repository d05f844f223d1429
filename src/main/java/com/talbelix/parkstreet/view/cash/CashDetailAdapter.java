/*
 * Shows one cash detail record as a RecyclerView list. Position 0 is a header row filled from
 * cashDetail, and each later position shows one entry of transactions. getItemViewType gives type
 * 1 only to position 0, onCreateViewHolder inflates the header layout for type 1 and the item
 * layout for anything else, and onBindViewHolder fills the holder according to its class. Money
 * strings are parsed as doubles and shown through CurrencyFormatter, and date strings through
 * DateUtils.toLongDate.
 */
package com.talbelix.parkstreet.view.cash;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parkstreet.R;

import java.util.List;

import app.feed.CashItem;

import app.format.CurrencyFormatter;

import app.usecase.DateUtils;

import app.feed.model.CashDetail;

public class CashDetailAdapter extends RecyclerView.Adapter {
    /**
     * Source of every header field. It must be set before the header binds, because
     * onBindViewHolder reads it without a null check.
     */
    public CashDetail cashDetail;

    /**
     * Rows shown after the header: the entry at index i appears at adapter position i + 1. A null
     * list leaves only the header.
     */
    public List<CashItem> transactions;

    @Override
    public int getItemCount() {
        // One header plus one row per transaction. Null or empty transactions still give a count
        // of 1, so the header always shows; for example, 3 transactions give 4 rows.
        return transactions != null && !transactions.isEmpty() ? transactions.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) (holder);
            // TextUtils.isEmpty is true for null as well as "", so each header field shows a blank
            // instead of the raw value in both cases.
            headerHolder.cashTypeTextView.setText(TextUtils.isEmpty(cashDetail.cashType)? "":cashDetail.cashType);
            headerHolder.cashSummaryAccTextView.setText(TextUtils.isEmpty(cashDetail.account)? "":cashDetail.account);
            headerHolder.customerTextView.setText(TextUtils.isEmpty(cashDetail.customer)? "":cashDetail.customer);
            // A non-empty value must be numeric text, because Double.parseDouble throws
            // NumberFormatException otherwise. For example, "12.5" parses but "12,5" does not.
            headerHolder.totalValueTextView.setText(TextUtils.isEmpty(cashDetail.value)? "":CurrencyFormatter
                    .format(Double.parseDouble(cashDetail.value)));
            headerHolder.totalBalanceTextView.setText(TextUtils.isEmpty(cashDetail.unit)? "":CurrencyFormatter
                    .format(Double.parseDouble(cashDetail.unit)));
            headerHolder.paymentDateTextView.setText(TextUtils.isEmpty(cashDetail.paymentDate)? "": DateUtils
                    .toLongDate(cashDetail.paymentDate));
            headerHolder.invTextView.setText(TextUtils.isEmpty(cashDetail.inv)? "":cashDetail.inv);
            headerHolder.memoTextView.setText(TextUtils.isEmpty(cashDetail.memoNo)? "":cashDetail.memoNo);
            headerHolder.postDateTextView.setText(TextUtils.isEmpty(cashDetail.date)? "": DateUtils
                    .toLongDate(cashDetail.date));
            headerHolder.txnDateTextView.setText(TextUtils.isEmpty(cashDetail.date)? "": DateUtils
                    .toLongDate(cashDetail.date));
            headerHolder.indAcctTextView.setText(TextUtils.isEmpty(cashDetail.description)? "":cashDetail.description);
        } else {

            // Position 0 is the header, so item rows are shifted by one: position 1 reads
            // transactions.get(0).
            final CashItem item = (transactions.get(position - 1));
            ItemHolder holderItem = (ItemHolder) (holder);

            // memo is set as it is, with no empty check, unlike the two money fields below.
            holderItem.menoItemTextView.setText(item.memo);
            // unit goes to balanceTextView and value goes to amountTextView. Both are
            // empty-checked and parsed like the header totals.
            holderItem.balanceTextView.setText(TextUtils.isEmpty(item.unit)?"":CurrencyFormatter
                    .format(Double.parseDouble(item.unit)));
            holderItem.amountTextView.setText(TextUtils.isEmpty(item.value)?"":CurrencyFormatter
                    .format(Double.parseDouble(item.value)));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 1 only for position 0, so every other row gets the item layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_cash_report_detail_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cash_report_detail, parent, false);
            return new ItemHolder(view);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 1 (header) and every other position is type 0.
        return (position == 0) ? 1 : 0;
    }



    /**
     * Holds the header row's views, which are looked up once per holder by ButterKnife.bind in the
     * constructor.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cashTypeTextView)
        public TextView cashTypeTextView;

        @BindView(R.id.cashSummaryAccTextView)
        public TextView cashSummaryAccTextView;

        @BindView(R.id.customerTextView)
        public TextView customerTextView;

        @BindView(R.id.totalValueTextView)
        public TextView totalValueTextView;

        @BindView(R.id.totalBalanceTextView)
        public TextView totalBalanceTextView;

        @BindView(R.id.paymentDateTextView)
        public TextView paymentDateTextView;

        @BindView(R.id.invTextView)
        public TextView invTextView;

        @BindView(R.id.memoTextView)
        public TextView memoTextView;

        @BindView(R.id.postDateTextView)
        public TextView postDateTextView;

        @BindView(R.id.txnDateTextView)
        public TextView txnDateTextView;

        @BindView(R.id.indAcctTextView)
        public TextView indAcctTextView;


        public HeaderHolder(View itemView) {
            super(itemView);
            // Binds the @BindView fields against the inflated row; a missing id throws here, when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one transaction row's memo, amount and balance views, which are bound in the
     * constructor the same way as the header's.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menoItemTextView)
        public TextView menoItemTextView;

        @BindView(R.id.amountTextView)
        public TextView amountTextView;

        @BindView(R.id.balanceTextView)
        public TextView balanceTextView;


        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
