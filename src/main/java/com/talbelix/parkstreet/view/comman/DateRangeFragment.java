/*
 * Lets the user choose a date range, either from up to five preset ranges shown as text views or
 * by picking start and end dates in dialogs, and returns the range to the calling activity. The
 * host sets presetRanges, dateId and the date strings before attaching the fragment, and
 * onViewCreated restores them on recreation. onViewCreated then labels the preset views and
 * highlights the preset whose count equals dateId. applyRange copies a preset into the two date
 * views and into dateId. Confirm validates those views and finishes with RESULT_OK.
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.DialogUtils;
import compat.ColorResolver;
import app.feed.model.ParcelableRecord;
import app.usecase.DateUtils;
import app.widget.DatePickerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateRangeFragment extends BaseViewFragment {

    @BindView(R.id.closeImageView)
    public ImageView closeImageView;
    @BindView(R.id.confirmDateButton)
    public Button confirmDateButton;
    @BindView(R.id.l30textView)
    public TextView l30textView;
    @BindView(R.id.mtdTextView)
    public TextView mtdTextView;
    @BindView(R.id.qtdTextView)
    public TextView qtdTextView;
    @BindView(R.id.ytdTextView)
    public TextView ytdTextView;
    @BindView(R.id.startDateTextView)
    public TextView startDateTextView;
    @BindView(R.id.endDateTextView)
    public TextView endDateTextView;
    @BindView(R.id.lytdTextView)
    public TextView lytdTextView;

    /**
     * Each record supplies a label in code, start and end dates in notes and name, and its id in
     * count; its list position picks the view it fills.
     */
    public List<ParcelableRecord> presetRanges;
    /**
     * Id of the preset that matches the shown range; the host passes -1 when none was given.
     */
    public int dateId;
    /**
     * Initial date strings, used only to fill the date views when no preset matches dateId.
     */
    public String startDate;
    public String endDate;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_date_range, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbind clears the view fields, so no view may be touched after this point.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored values replace the ones the host set before the views are filled.
        if (savedInstanceState != null) {
            presetRanges = savedInstanceState.getParcelableArrayList("dateList");
            dateId = savedInstanceState.getInt("dateId");
            startDate = savedInstanceState.getString("dateStart");
            endDate = savedInstanceState.getString("dateEnd");
        }

        // With a null or empty list no preset label or highlight is set, and the start and end
        // strings are not shown either.
        if (presetRanges != null && !presetRanges.isEmpty()) {
            // Finds the first preset whose count equals dateId. Example: counts 7, 14 and 30 with
            // dateId 14 give selection 1.
            int selection = -1;
            for (int index = 0; index < presetRanges.size(); index++) {
                if (presetRanges.get(index).count == dateId) {
                    selection = index;
                    break;
                }
            }

            // Hides views past the end of the list and turns each preset label black before one is
            // highlighted.
            resetPresetColors();

            // Entries past index 4 have no view and are left out.
            for (int index = 0; index < presetRanges.size(); index++) {
                ParcelableRecord range = presetRanges.get(index);
                if (index == 0) {
                    l30textView.setText(range.code);
                } else if (index == 1) {
                    mtdTextView.setText(range.code);
                } else if (index == 2) {
                    qtdTextView.setText(range.code);
                } else if (index == 3) {
                    ytdTextView.setText(range.code);
                } else if (index == 4) {
                    lytdTextView.setText(range.code);
                }
            }

            // When no preset matches, the host's strings are shown as given, and an empty string
            // leaves its view as laid out.
            if (selection == -1) {
                if (!TextUtils.isEmpty(startDate)) {
                    startDateTextView.setText(startDate);
                }

                if (!TextUtils.isEmpty(endDate)) {
                    endDateTextView.setText(endDate);
                }
            } else if (selection >= 0) {
                ParcelableRecord range = presetRanges.get(selection);
                if (selection == 0) {
                    l30textView.setText(range.code);
                    l30textView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
                    applyRange(range);
                } else if (selection == 1) {
                    mtdTextView.setText(range.code);
                    mtdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
                    applyRange(range);
                } else if (selection == 2) {
                    qtdTextView.setText(range.code);
                    qtdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
                    applyRange(range);
                } else if (selection == 3) {
                    ytdTextView.setText(range.code);
                    ytdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
                    applyRange(range);
                } else if (selection == 4) {
                    lytdTextView.setText(range.code);
                    lytdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
                    applyRange(range);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires presetRanges to be an ArrayList; the host's value comes from
        // getParcelableArrayListExtra, which returns one.
        outState.putParcelableArrayList("dateList", (ArrayList<ParcelableRecord>) presetRanges);
        outState.putInt("dateId", dateId);
        outState.putString("dateStart", startDate);
        outState.putString("dateEnd", endDate);
    }

    @OnClick({R.id.l30textView, R.id.mtdTextView, R.id.qtdTextView, R.id.ytdTextView, R.id.startDateTextView, R.id.endDateTextView, R.id.confirmDateButton, R.id.closeImageView, R.id.lytdTextView})
    public void onClick(View view) {
        // Any tap, including on the date fields or the buttons, first clears the preset highlight;
        // a preset tap then recolors its own view.
        resetPresetColors();

        if (view.getId() == R.id.l30textView && hasPreset(0)) {
            l30textView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
            // A preset view applies only when presetRanges holds an entry at its position. Views
            // without an entry are hidden.
            applyRange(presetRanges.get(0));
        } else if (view.getId() == R.id.mtdTextView && hasPreset(1)) {
            mtdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
            applyRange(presetRanges.get(1));
        } else if (view.getId() == R.id.qtdTextView && hasPreset(2)) {
            qtdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
            applyRange(presetRanges.get(2));
        } else if (view.getId() == R.id.ytdTextView && hasPreset(3)) {
            ytdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
            applyRange(presetRanges.get(3));
        } else if (view.getId() == R.id.lytdTextView && hasPreset(4)) {
            lytdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.colorPrimary));
            applyRange(presetRanges.get(4));
        } else if (view.getId() == R.id.startDateTextView) {
            // The dialog opens on the shown start date, trimmed and parsed to milliseconds, or on
            // today when the view is empty. Calendar months are zero based, as DatePickerDialog
            // expects.
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(startDateTextView.getText().toString())) {
                calendar.setTimeInMillis(DateUtils.parseUsDateMillis(startDateTextView.getText().toString().trim()));
            }
            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, startDateListener,
                    mYear, mMonth, mDay);
            datePickerDialog.show();
        } else if (view.getId() == R.id.endDateTextView) {
            // Works like the start field, but the chosen date goes to endDateListener.
            Calendar calendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(endDateTextView.getText().toString())) {
                calendar.setTimeInMillis(DateUtils.parseUsDateMillis(endDateTextView.getText().toString().trim()));
            }
            int mYear = calendar.get(Calendar.YEAR);
            int mMonth = calendar.get(Calendar.MONTH);
            int mDay = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, endDateListener,
                    mYear, mMonth, mDay);
            datePickerDialog.show();
        } else if (view.getId() == R.id.confirmDateButton) {
            // Checks run in order: empty start, empty end, then start later than end. Equal dates
            // pass, and dates are compared as parsed by DateUtils.parseUsDateMillis.
            if (TextUtils.isEmpty(startDateTextView.getText().toString())) {
                DialogUtils.showAlert(getActivity(), getString(R.string.msg_start_date_can_not_empty));
            } else if (TextUtils.isEmpty(endDateTextView.getText().toString())) {
                DialogUtils.showAlert(getActivity(), getString(R.string.msg_end_date_can_not_empty));
            } else if (DateUtils.parseUsDateMillis(startDateTextView.getText().toString()) > DateUtils.parseUsDateMillis(endDateTextView.getText().toString())) {
                DialogUtils.showAlert(getActivity(), getString(R.string.msg_start_date_can_not_greater_than_end_date));
            } else {
                // The result extras are dateId and the texts of the two date views, not the
                // startDate and endDate fields.
                Intent intent = new Intent();
                intent.putExtra("dateId", dateId);
                intent.putExtra("dateStart", startDateTextView.getText().toString());
                intent.putExtra("dateEnd", endDateTextView.getText().toString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else if (view.getId() == R.id.closeImageView) {
            // Close finishes without calling setResult.
            getActivity().finish();
        }
    }

    /** Whether presetRanges holds an entry at index, the position of its preset view. */
    private boolean hasPreset(int index) {
        return presetRanges != null && presetRanges.size() > index;
    }

    /**
     * Runs on view setup and on each tap. Each preset view is shown only when hasPreset finds its
     * entry, and its text is reset to black.
     */
    public final void resetPresetColors() {
        l30textView.setVisibility(hasPreset(0) ? View.VISIBLE : View.GONE);
        l30textView.setTextColor(ColorResolver.getColor(getActivity(), R.color.black));
        mtdTextView.setVisibility(hasPreset(1) ? View.VISIBLE : View.GONE);
        mtdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.black));
        qtdTextView.setVisibility(hasPreset(2) ? View.VISIBLE : View.GONE);
        qtdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.black));
        ytdTextView.setVisibility(hasPreset(3) ? View.VISIBLE : View.GONE);
        ytdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.black));
        // The lytd view is shown only when there are at least five presets; fewer hides it.
        lytdTextView.setVisibility(hasPreset(4) ? View.VISIBLE : View.GONE);
        lytdTextView.setTextColor(ColorResolver.getColor(getActivity(), R.color.black));
    }

    /**
     * Fills the date views from the record, notes as start and name as end, each passed through
     * DateUtils.toUsDate. It also takes the record's count as dateId, so confirm returns that
     * preset's id.
     */
    public final void applyRange(ParcelableRecord range) {
        startDateTextView.setText(DateUtils.toUsDate(range.notes));
        endDateTextView.setText(DateUtils.toUsDate(range.name));
        dateId = range.count;
    }

    // Listener 0 serves the start date dialog, listener 1 the end date dialog.
    public DatePickerDialog.OnDateSetListener startDateListener = new DatePickerListener(this, 0);
    public DatePickerDialog.OnDateSetListener endDateListener = new DatePickerListener(this, 1);
}
