/*
 * Routes taps on a file row's delete icon to the holder's onClick, which reports the row to the
 * adapter's ImageDeleteListener, and clears the listener on unbind. The first unbind sets target
 * to null, so a second one throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.salesvisitsurvey;

import android.view.View;

import binding.ClickListener;
import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.parkstreet.R;

public final class SurveyFilesAdapter$Holder_ViewBinding implements Unbinder {
  public SurveyFilesAdapter.Holder target;

  public View deleteImageView;

  public SurveyFilesAdapter$Holder_ViewBinding(final SurveyFilesAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.deleteImageView, "method 'onClick'");
    deleteImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SurveyFilesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    deleteImageView.setOnClickListener(null);
    deleteImageView = null;
  }
}
