/*
 * Touch listener on a spinner that hides the soft keyboard when a touch ends or is cancelled.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import com.talbelix.parkstreet.view.custom.BubbleSpinner;

import app.usecase.UiHelper;

public class SpinnerTouchListener implements View.OnTouchListener{
	
	public final BubbleSpinner spinner;
	
	public SpinnerTouchListener(BubbleSpinner spinner) {
		this.spinner = spinner;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 // Masking with ACTION_MASK strips the pointer index bits before the action is compared.
		 int action = event.getAction() & MotionEvent.ACTION_MASK;
	        if (action == MotionEvent.ACTION_UP || action==MotionEvent.ACTION_CANCEL)
	        {
	        	UiHelper.hideKeyboard(spinner.getContext());
	        }
	        // Returning false leaves the event unconsumed, so the spinner still handles the touch
	        // itself.
	        return false;
	}

}
