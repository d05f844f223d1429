/*
 * Writes the date chosen in a date picker into the start or end text view of
 * AddEditExperienceFragment, formatted by DateUtils.toUsDate.
 */
package experience;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talbelix.parkstreet.view.profile.addexperience.AddEditExperienceFragment;

import app.usecase.DateUtils;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    // 0 fills the start date, any other value the end date
    public final int pickerType;
    public final AddEditExperienceFragment fragment;

    public DatePickerListener(AddEditExperienceFragment fragment, int pickerType) {
        this.pickerType = pickerType;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        switch (pickerType) {
            case 0:
                // DatePicker months count from 0, hence the +1. Parts are joined with dashes
                // without zero padding, so month index 2 and day 7 give "-3-7" after the year.
                fragment.fromTextView.setText(DateUtils.toUsDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
                break;

            default:
                fragment.toTextView.setText(DateUtils.toUsDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
                break;
        }
    }
}
