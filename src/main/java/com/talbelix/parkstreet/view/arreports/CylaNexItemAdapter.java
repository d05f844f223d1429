/*
 * Lists the label and value pairs of one BalanceGroup, one row per item, inside a summary card.
 * Each row shows the label as is. The value is left blank when empty; otherwise it is formatted as
 * currency and colored red when TextColorUtils reports it negative, or the regular shade when not.
 * Rows are inflated from view_ar_total_summary_item and bound through SummaryItemHolder.
 */
package com.talbelix.parkstreet.view.arreports;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.galsanex.TextColors;
import app.feed.AccountBalanceReport;
import app.usecase.TextColorUtils;
import app.format.CurrencyFormatter;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

public class CylaNexItemAdapter extends RecyclerView.Adapter {

    public AccountBalanceReport.BalanceGroup summary;


    public CylaNexItemAdapter(AccountBalanceReport.BalanceGroup summary) {
        this.summary = summary;
    }

    @Override
    public int getItemCount() {
        // Read from the group on each call, so the row count follows the group's current item
        // list.
        return summary.getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryItemHolder itemHolder = (SummaryItemHolder) holder;
        // Guards against a position past the end of the item list; such a row keeps whatever text
        // and color it showed before.
        if (position < summary.getItems().size()) {
            // The cast assumes every item of the group is a LabelValue; any other type throws
            // ClassCastException here.
            AccountBalanceReport.LabelValue labelValue =
                    (AccountBalanceReport.LabelValue) summary.getItems().get(position);

            itemHolder.labelTextView.setText(labelValue.getLabel());

            // TextUtils.isEmpty also covers null, so a missing value is never formatted; the text
            // is cleared and the color is set.
            if (TextUtils.isEmpty(labelValue.getValue())) {
                itemHolder.valueTextView.setText("");
                // The color is set even for a blank value, because a recycled row may still carry
                // the red of a negative value it showed earlier.
                TextColors.applyTextColor(
                        itemHolder.itemView, R.color.blackShade2, itemHolder.valueTextView
                );
            } else if (TextColorUtils.isNegativeNumber(labelValue.getValue())) {
                itemHolder.valueTextView.setText(
                        CurrencyFormatter.format(labelValue.getValue(), true)
                );

                TextColors.applyTextColor(
                        itemHolder.itemView, R.color.redShade3, itemHolder.valueTextView
                );
            } else {
                // Unlike the negative branch, the formatted value here gets one trailing space
                // appended.
                itemHolder.valueTextView.setText(
                        CurrencyFormatter.format(labelValue.getValue(), true) + " "
                );

                TextColors.applyTextColor(
                        itemHolder.itemView, R.color.blackShade2, itemHolder.valueTextView
                );
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = e_2.a(
                parent,
                R.layout.view_ar_total_summary_item,
                parent,
                false
        );

        return new SummaryItemHolder(itemView);
    }

    public static class SummaryItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.labelTextView)
        public TextView labelTextView;
        @BindView(R.id.valueTextView)
        public TextView valueTextView;

        public SummaryItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
