/*
 * Date-set listener shared by two fragments that branches on kind. Kinds 0 and 1 write the picked
 * date to a date range fragment's start or end text view. Any other kind, which the profile
 * constructor sets to 2, passes the picked day to the edit profile presenter as epoch
 * milliseconds.
 */
package app.widget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.usecase.DateUtils;

import com.talbelix.parkstreet.view.comman.DateRangeFragment;
import com.talbelix.parkstreet.view.profile.edit.EditProfileFragment;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
   public final int kind;
   public final Object owner;

   @Override
   public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
      switch (this.kind){
         case 0: {
             DateRangeFragment fragment = (DateRangeFragment) owner;
             // DatePicker months are zero-based, so index 2 becomes 3. The string has no zero
             // padding, so month index 2 and day 5 end in "-3-5".
             int month = monthOfYear + 1;
             fragment.dateId = -1;
             String date = year + "-" + month + "-" + dayOfMonth;
             fragment.startDateTextView.setText(DateUtils.toUsDate(date));
             return;
         }
         case 1: {
             DateRangeFragment fragment = (DateRangeFragment) owner;
             int month = monthOfYear + 1;
             fragment.dateId = -1;
             String date = year + "-" + month + "-" + dayOfMonth;
             fragment.endDateTextView.setText(DateUtils.toUsDate(date));
             return;
         }
         default: {
             EditProfileFragment fragment = (EditProfileFragment) owner;
             Calendar c = Calendar.getInstance();
             // Calendar.set takes the zero-based month as given, so no +1 is needed. The time of
             // day stays at the current time.
             c.set(year, monthOfYear, dayOfMonth);
             fragment.presenter.onDateSelected(c.getTimeInMillis());
         }
      }
   }

   public DatePickerListener(DateRangeFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public DatePickerListener(EditProfileFragment owner) {
      this.kind = 2;
      this.owner = owner;
   }
}
