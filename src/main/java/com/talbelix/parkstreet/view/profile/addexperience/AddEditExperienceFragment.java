package com.talbelix.parkstreet.view.profile.addexperience;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.utils.CustomSpinner;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.talbelix.parkstreet.view.comman.SearchSingleSelectionActivity;
import com.parkstreet.R;

import app.listener.TextInputHelper;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import experience.ExperienceView;
import experience.ExperiencePresenter;
import experience.DatePickerListener;

import app.feed.Experience;
import app.feed.NamedOption;

import app.usecase.DateUtils;
import app.usecase.UiHelper;

import app.feed.model.ExtendedEntry;
import model.SelectionHolder;

import compat.ColorResolver;

/**
 * Form for adding or editing one experience entry. It exposes field getters and error hooks, and
 * passes save, company selection and lifecycle events to the presenter.
 */
public class AddEditExperienceFragment extends BaseViewFragment implements ExperiencePresenter {

    @BindView(R.id.companyTextView)
    public TextView companyTextView;
    @BindView(R.id.companyErrorTextView)
    public TextView companyErrorTextView;
    @BindView(R.id.stateSpinner)
    public CustomSpinner stateSpinner;
    @BindView(R.id.titleEditText)
    public EditText titleEditText;
    @BindView(R.id.titleErrorTextView)
    public TextView titleErrorTextView;
    @BindView(R.id.cityEditText)
    public EditText cityEditText;
    @BindView(R.id.cityErrorTextView)
    public TextView cityErrorTextView;
    @BindView(R.id.stateErrorTextView)
    public TextView stateErrorTextView;
    @BindView(R.id.fromTextView)
    public TextView fromTextView;
    @BindView(R.id.fromErrorTextView)
    public TextView fromErrorTextView;
    @BindView(R.id.toTextView)
    public TextView toTextView;
    @BindView(R.id.toErrorTextView)
    public TextView toErrorTextView;
    @BindView(R.id.currentlyWorkCheckBox)
    public CheckBox currentlyWorkCheckBox;
    @BindView(R.id.descriptionEditText)
    public EditText descriptionEditText;
    @BindView(R.id.presentTextView)
    public TextView presentTextView;
    public ExperienceView presenter;

    public Unbinder unbinder;

    /**
     * Handed to the "from" date picker. Kept as a field so every dialog opened from that view
     * reports to the same listener.
     */
    public DatePickerDialog.OnDateSetListener startDateListener = new DatePickerListener(this, 0);

    public DatePickerDialog.OnDateSetListener endDateListener = new DatePickerListener(this, 1);

    @OnCheckedChanged(R.id.currentlyWorkCheckBox)
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            presentTextView.setVisibility(View.VISIBLE);
            toTextView.setVisibility(View.GONE);
            currentlyWorkCheckBox
                    .setButtonTintList(ColorResolver.getColorStateList(getActivity(), R.color.blueShade3));
        } else {
            presentTextView.setVisibility(View.GONE);
            toTextView.setVisibility(View.VISIBLE);
            currentlyWorkCheckBox
                    .setButtonTintList(ColorResolver.getColorStateList(getActivity(), R.color.grayShade28));
        }
    }

    @OnItemSelected(R.id.stateSpinner)
    public void onItemSelected(int position) {
        presenter.showError(((NamedOption) stateSpinner.getAdapter()
                .getItem(position + 1))
                .getId());
    }

    @OnClick({R.id.saveButton, R.id.fromTextView, R.id.toTextView, R.id.companyTextView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.saveButton:
                presenter.showLoading();
                break;
            case R.id.fromTextView:
                // The picker opens on today, and setMaxDate blocks choosing a future date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog =
                        new DatePickerDialog(getActivity(), R.style.DialogTheme, startDateListener, year,
                                month, day);
                datePickerDialog.getDatePicker()
                        .setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.toTextView:
                // While "currently working" is checked, the end-date picker is not opened at all.
                if (!currentlyWorkCheckBox.isChecked()) {
                    calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    datePickerDialog =
                            new DatePickerDialog(getActivity(), R.style.DialogTheme, endDateListener,
                                    year, month,
                                    day);
                    datePickerDialog.getDatePicker()
                            .setMaxDate(calendar.getTimeInMillis());
                    datePickerDialog.show();
                }
                break;
            case R.id.companyTextView:
                presenter.hideLoading();
                break;
        }
    }

    /**
     * All three views share one rule: hide the soft keyboard when a touch ends or is cancelled, so
     * it does not stay over the picker or dropdown.
     */
    @OnTouch({R.id.stateSpinner, R.id.fromTextView, R.id.toTextView})
    public boolean onSpinnerTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.stateSpinner:

            case R.id.toTextView:

            case R.id.fromTextView:
                final int action = event.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        UiHelper.hideKeyboard(getActivity());
                        break;
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the click and spinner handling still
        // run.
        return false;
    }

    @Override
    public String getStartDate() {
        return TextInputHelper.getTrimmedText(cityEditText);
    }

    @Override
    public String getEndDate() {
        return companyTextView.getText()
                .toString()
                .trim();
    }

    @Override
    public void setSelectedPosition(int position) {
        stateSpinner.setSelection(position);
    }

    @Override
    public String getCompanyName() {
        return TextInputHelper.getTrimmedText(descriptionEditText);
    }

    @Override
    public boolean isEditing() {
        return currentlyWorkCheckBox.isChecked();
    }

    @Override
    public int getCurrentPosition() {
        return stateSpinner.getSelectedItemPosition();
    }

    @Override
    public String getDescription() {
        return fromTextView.getText()
                .toString()
                .trim();
    }

    @Override
    public String getLocation() {
        return toTextView.getText()
                .toString()
                .trim();
    }

    @Override
    public String getTitle() {
        return TextInputHelper.getTrimmedText(titleEditText);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showData(ExperienceView presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_edit_experience, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound, because unbind sets every bound
        // field to null.
        presenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default of true when the extra is absent matches the default in onStart. Keep the
        // two in step.
        presenter.setSaveEnabled(getActivity().getIntent().getBooleanExtra("extra_add", true));
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.openDatePicker(
                getActivity(),
                getClass().getSimpleName(),
                getActivity().getIntent()
                        .getBooleanExtra("extra_add", true)
        );
    }

    @Override
    public void setStateOptions(List<NamedOption> states) {
        // The order of this list is the order that onItemSelected and setSelectedPosition index
        // into.
        ArrayAdapter<NamedOption> arrayAdapter =
                new ArrayAdapter<NamedOption>(getActivity(), R.layout.simple_spinner_item, states);
        stateSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled selection returns early and leaves the current company as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // 1 is the request code used in navigateToCompanySelection.
            case 1:
                // The result comes back through the shared holder, not the Intent. A null payload
                // leaves the company cleared.
                List<ExtendedEntry> singleEntry = (List<ExtendedEntry>) SelectionHolder.INSTANCE.payload;
                // The previous company is cleared first, so a result with no usable name leaves
                // the field empty rather than holding the old value.
                presenter.setTitle(null);
                presenter.showMessage(null);
                companyTextView.setText(null);
                if (singleEntry != null) {
                    // A name taken from the chosen entry wins. The holder's label is used only
                    // when that name is empty.
                    String newText = presenter.joinSkillNames(singleEntry);
                    if (!TextUtils.isEmpty(newText)) {
                        presenter.showMessage(newText);
                    } else if (!TextUtils.isEmpty(SelectionHolder.INSTANCE.label)) {
                        presenter.showMessage(SelectionHolder.INSTANCE.label);
                        String text = SelectionHolder.INSTANCE.label;
                        companyTextView.setText(text);
                    }
                }
                break;
        }
    }

    @Override
    public void showCompanyError() {
        companyErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishScreen() {
        stateErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearErrors() {
        cityErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void navigateToSkills(Navigator navigator, List<ExtendedEntry> payload, String label) {
        Objects.requireNonNull(navigator);
        // The selection screen reads its options from the shared holder
        SelectionHolder.INSTANCE.payload = payload;
        SelectionHolder.INSTANCE.label = label;
        // The request code 1 must match the case in onActivityResult.
        startActivityForResult(new Intent(getContext(), SearchSingleSelectionActivity.class), 1);
    }

    @Override
    public void onSaveSuccess() {
        // RESULT_OK tells the caller an entry was saved before this screen closes.
        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK);
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void showDatePicker() {
        titleErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDelete() {
        fromErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideKeyboard() {
        toErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSave() {
        // Every error label is hidden and the keyboard dismissed, so a new validation pass starts
        // with no errors showing.
        UiHelper.hideKeyboard(getActivity());
        companyErrorTextView.setVisibility(View.GONE);
        titleErrorTextView.setVisibility(View.GONE);
        cityErrorTextView.setVisibility(View.GONE);
        stateErrorTextView.setVisibility(View.GONE);
        fromErrorTextView.setVisibility(View.GONE);
        toErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void bindExperience(Experience model) {
        // In edit mode the company is fixed, and making it unclickable stops onClick from reaching
        // onCompanyClicked.
        companyTextView.setClickable(false);
        companyTextView.setText(model.companyName);
        titleEditText.setText(model.title);
        cityEditText.setText(model.city);
        // An empty date leaves the view's existing text unchanged.
        if (!TextUtils.isEmpty(model.startDate)) {
            fromTextView.setText(DateUtils.toUsDate(model.startDate));
        }
        // The end date is shown only when the entry is not current. A currentFlag of 1 means
        // current, which matches the checkbox below.
        if (!TextUtils.isEmpty(model.endDate) && model.currentFlag != 1L) {
            toTextView.setText(DateUtils.toUsDate(model.endDate));
        }
        descriptionEditText.setText(model.description);
        // If the state changes, setChecked fires onCheckedChanged, which toggles the "present"
        // label and the end-date view.
        currentlyWorkCheckBox.setChecked(model.currentFlag == 1L);
    }

    @Override
    public void setCompanyName(String label) {
        companyTextView.setText(label);
    }
}
