/*
 * Lets the user pick a start and an end option from two spinners and returns the chosen ids to the
 * calling activity. The host activity fills the fields, or onViewCreated restores them, and then
 * onActivityCreated builds the adapters and preselects the start entry. Each start selection
 * rebuilds the end spinner from a prefix of endDateList. Except on the first selection after
 * opening with preset dates, it also moves the end selection to that list's end. Confirm checks
 * that both ids are set and finishes with RESULT_OK.
 */
package com.talbelix.parkstreet.view.comman;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.Unbinder;

import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.common.DialogUtils;
import app.feed.NamedOption;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DateRangeDropDownFragment extends BaseViewFragment {

    @BindView(R.id.startDateSpinner)
    public CustomSpinner startDateSpinner;
    @BindView(R.id.endDateSpinner)
    public CustomSpinner endDateSpinner;

    /**
     * Options for the start spinner; the end spinner also uses this list until a start selection
     * replaces its adapter.
     */
    public List<NamedOption> dateList;
    public String startDate;
    public String endDate;
    public Unbinder unbinder;

    /**
     * Source of end options. onStartDateSelected copies entries 0 through the start position, so
     * this list needs at least as many entries as dateList.
     */
    public List<NamedOption> endDateList;
    /**
     * True while a preset end id should be kept on the first start selection; set to false up
     * front when neither date was preset.
     */
    public boolean firstLoad = true;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        startDateSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, dateList));
        endDateSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, dateList));

        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            firstLoad = false;
        }

        if (!TextUtils.isEmpty(startDate)) {
            for (int i = 0; i < dateList.size(); i++) {
                if (dateList.get(i).getId().equals(startDate)) {
                    // The lookup goes by option id; a start id missing from dateList leaves the
                    // spinner at its default position.
                    startDateSpinner.setSelection(i+1);
                    break;
                }
            }
        }
    }

    /**
     * Runs before onActivityCreated, so restored lists and ids are in place when the adapters are
     * built there.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null) {
            dateList = (List<NamedOption>)savedInstanceState.getSerializable("dateList");
            endDateList = (List<NamedOption>)savedInstanceState.getSerializable("endDateList");
            startDate = savedInstanceState.getString("dateStart");
            endDate = savedInstanceState.getString("dateEnd");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_date_drop_down_range, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("dateList", (ArrayList<NamedOption>) dateList);
        outState.putSerializable("endDateList", (ArrayList<NamedOption>) endDateList);
        outState.putString("dateStart", startDate);
        outState.putString("dateEnd", endDate);
    }

    @OnClick({R.id.confirmDateButton, R.id.closeImageView})
    public void onClick(View view) {
        // Only presence is checked here; the end spinner offers only entries up to the start
        // position.
        if (view.getId() == R.id.confirmDateButton) {
            if (TextUtils.isEmpty(startDate)) {
                DialogUtils.showAlert(getActivity(), getString(R.string.msg_start_date_can_not_empty));
            } else if (TextUtils.isEmpty(endDate)) {
                DialogUtils.showAlert(getActivity(), getString(R.string.msg_end_date_can_not_empty));
            } else {
                Intent intent = new Intent();
                intent.putExtra("dateStart", startDate);
                intent.putExtra("dateEnd", endDate);
                Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        } else if (view.getId() == R.id.closeImageView) {
            Objects.requireNonNull(getActivity()).finish();
        }
    }

    /**
     * Example: start position 2 copies endDateList entries 0, 1 and 2 into a new three-entry
     * adapter for the end spinner.
     */
    @OnItemSelected(R.id.startDateSpinner) public void onStartDateSelected(int position) {
        startDate = dateList.get(position).getId();
        List<NamedOption> tempEndDateList = new ArrayList<>();
        for (int i = 0; i <= position; i++) {
            tempEndDateList.add(endDateList.get(i));
        }

        endDateSpinner.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, tempEndDateList));

        // On later start changes the end spinner moves to the end of the new list. On the first
        // one a preset endDate is matched by id instead, so the preset end id is kept.
        if (!tempEndDateList.isEmpty() && !firstLoad) {
            endDateSpinner.setSelection(tempEndDateList.size());
        } else if (!TextUtils.isEmpty(endDate)) {
            for (int i = 0; i < tempEndDateList.size(); i++) {
                if (tempEndDateList.get(i).getId().equals(endDate)) {
                    endDateSpinner.setSelection(i+1);
                    break;
                }
            }
        }

        firstLoad = false;
    }

    /**
     * The position indexes endDateList directly, which lines up with the end adapter because that
     * adapter holds a prefix of endDateList.
     */
    @OnItemSelected(R.id.endDateSpinner) public void onEndDateSelected(int position) {
        endDate = endDateList.get(position).getId();
    }

}
