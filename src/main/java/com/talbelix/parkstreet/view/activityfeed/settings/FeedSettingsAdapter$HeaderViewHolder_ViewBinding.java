/*
 * Connects a HeaderViewHolder to its row: the constructor finds the clientSpinner view, stores it
 * in the holder and sends spinner selections to the holder's onItemSelected. unbind later drops
 * those references and the listener. Bindings can be cleared once; a second unbind throws
 * IllegalStateException.
 */
package com.talbelix.parkstreet.view.activityfeed.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ViewBindingUtils;

public class FeedSettingsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public FeedSettingsAdapter.HeaderViewHolder target;

  public View clientSpinnerView;


    public FeedSettingsAdapter$HeaderViewHolder_ViewBinding(final FeedSettingsAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.clientSpinner, "field 'clientSpinner' and method 'onItemSelected'");
        target.clientSpinner = ViewBindingUtils.castView(view, R.id.clientSpinner, "field 'clientSpinner'", Spinner.class);
    // Kept here as well so unbind can still reach the spinner to remove its listener after
    // target.clientSpinner is set to null.
    clientSpinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
	  @Override
      public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
        // Only the position is passed on, and the holder uses it to index the adapter's clients
        // list.
        target.onItemSelected(position);
      }

	  @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }


    @Override
    public void unbind() {
    FeedSettingsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientSpinner = null;

    ((AdapterView<?>) clientSpinnerView).setOnItemSelectedListener(null);
    clientSpinnerView = null;

  }
}
