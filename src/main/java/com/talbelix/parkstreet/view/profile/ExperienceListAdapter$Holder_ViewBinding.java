/*
 * Fills an experience row holder's image and text fields from required views in the row layout,
 * and attaches debouncing click listeners that call the holder's delete and edit handlers. The
 * delete image view is both a bound field and a click target, so it is looked up once and reused
 * for both; the edit view only gets a listener. unbind nulls every field it set on the holder and
 * detaches both listeners.
 */
package com.talbelix.parkstreet.view.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.parkstreet.R;

public class ExperienceListAdapter$Holder_ViewBinding implements Unbinder {
  public ExperienceListAdapter.Holder target;

  public View deleteView;

  public View editView;

  public ExperienceListAdapter$Holder_ViewBinding(ExperienceListAdapter.Holder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing from the layout, and castView throws when the
    // found view is not the named class; the quoted text names the field in the error message.
    target.companyProfileImageView = Utils.castView(Utils.findRequiredView(source, R.id.companyProfileImageView, "field 'companyProfileImageView'"), R.id.companyProfileImageView, "field 'companyProfileImageView'", ImageView.class);
    target.designationTextView = Utils.castView(Utils.findRequiredView(source, R.id.designationTextView, "field 'designationTextView'"), R.id.designationTextView, "field 'designationTextView'", TextView.class);
    target.companyTextView = Utils.castView(Utils.findRequiredView(source, R.id.companyTextView, "field 'companyTextView'"), R.id.companyTextView, "field 'companyTextView'", TextView.class);
    target.durationTextView = Utils.castView(Utils.findRequiredView(source, R.id.durationTextView, "field 'durationTextView'"), R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.addressTextView = Utils.castView(Utils.findRequiredView(source, R.id.addressTextView, "field 'addressTextView'"), R.id.addressTextView, "field 'addressTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteImageView, "field 'deleteTextView' and method 'onDeleteClicked'");
    target.deleteTextView = Utils.castView(view, R.id.deleteImageView, "field 'deleteTextView'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.editImageView, "method 'onEditClicked'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceListAdapter.Holder target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyProfileImageView = null;
    target.designationTextView = null;
    target.companyTextView = null;
    target.durationTextView = null;
    target.addressTextView = null;
    target.deleteTextView = null;

    // Listeners are detached before the view references are dropped, so the views stop calling
    // into the released holder.
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
