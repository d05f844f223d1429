/*
 * Adds a back button to the drawer activity binding: the view with id leftActionImageView, whose
 * debounced clicks go to the activity's onBackButtonClicked. The base binds first, and unbind
 * clears this class's listener and fields before letting the base clear its own.
 */
package com.talbelix.parkstreet.view.quavetro;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerActivity_ViewBinding;
import com.parkstreet.R;

public final class QuaveTroActivity_ViewBinding extends ProfileDrawerActivity_ViewBinding {
  public QuaveTroActivity target51;

  public View backButton;

  public QuaveTroActivity_ViewBinding(
      final QuaveTroActivity target, View source) {
    super(target, source);

    this.target51 = target;

    View view;
    // The quoted method name only labels the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.leftActionImageView, "method 'onBackButtonClicked$presentation_prodRelease'");
    this.backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target51 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target51 = null;

      this.backButton.setOnClickListener(null);
      this.backButton = null;

    super.unbind();
  }
}
