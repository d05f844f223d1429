/*
 * Binds FindYourLicenseFragment's search button in source and releases it in unbind, which may run
 * once; a second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.mycompany.add;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

/**
 * Wires the search button to onSearchButtonClicked.
 */
public final class FindYourLicenseFragment_ViewBinding implements Unbinder {
  public FindYourLicenseFragment target;

  public View searchButton;

  public FindYourLicenseFragment_ViewBinding(final FindYourLicenseFragment target, View source) {
    this.target = target;

    View view;
    // Throws if source has no searchButton; a debounced quick double tap calls
    // onSearchButtonClicked once.
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchButtonClicked'");
    this.searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener stops clicks from reaching the released fragment.
    this.searchButton.setOnClickListener(null);
    this.searchButton = null;
  }
}
