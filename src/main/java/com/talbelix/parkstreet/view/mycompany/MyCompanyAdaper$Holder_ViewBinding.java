/*
 * Binds the six views of one company row to the fields of a MyCompanyAdaper.Holder and sends three
 * of them to click methods. The logo and the name both go to onCmpImageViewClicked, and the
 * set-default label goes to onSetDefaultClicked. Each lookup fails with an error naming the field
 * if the row layout lacks the id or holds a view of another type. unbind clears the holder's
 * fields, detaches the three listeners and may run only once.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class MyCompanyAdaper$Holder_ViewBinding implements Unbinder {
  public MyCompanyAdaper.Holder target;

  /**
   * imageView, setDefaultView and nameView keep the three clickable views only so unbind can
   * remove their listeners. The other three views take no clicks.
   */
  public View imageView;

  public View setDefaultView;

  public View nameView;

  public MyCompanyAdaper$Holder_ViewBinding(final MyCompanyAdaper.Holder target, View source) {
    this.target = target;

    View view;
    view = ViewBindingUtils.findRequiredView(source, R.id.cmpImageView, "field 'cmpImageView' and method 'onCmpImageViewClicked'");
    target.cmpImageView = ViewBindingUtils.castView(view, R.id.cmpImageView, "field 'cmpImageView'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onCmpImageViewClicked();
      }
    });
    target.defaultTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.defaultTextView, "field 'defaultTextView'"), R.id.defaultTextView, "field 'defaultTextView'", TextView.class);
    view = ViewBindingUtils.findRequiredView(source, R.id.setDefaultTextView, "field 'setDefaultTextView' and method 'onSetDefaultClicked'");
    target.setDefaultTextView = ViewBindingUtils.castView(view, R.id.setDefaultTextView, "field 'setDefaultTextView'", TextView.class);
    setDefaultView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onSetDefaultClicked();
      }
    });
    target.pendingTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.pendingTextView, "field 'pendingTextView'"), R.id.pendingTextView, "field 'pendingTextView'", TextView.class);
    // The name text uses the same handler as the logo, so a tap on either one leads to the same
    // detail screen.
    view = ViewBindingUtils.findRequiredView(source, R.id.companyNameTextView, "field 'companyNameTextView' and method 'onCmpImageViewClicked'");
    target.companyNameTextView = ViewBindingUtils.castView(view, R.id.companyNameTextView, "field 'companyNameTextView'", TextView.class);
    nameView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onCmpImageViewClicked();
      }
    });
    target.ivSuperAdmin = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.ivSuperAdmin, "field 'ivSuperAdmin'"), R.id.ivSuperAdmin, "field 'ivSuperAdmin'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyCompanyAdaper.Holder target = this.target;
    // target is cleared right after this check, so a repeated unbind throws here rather than
    // touching holder fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cmpImageView = null;
    target.defaultTextView = null;
    target.setDefaultTextView = null;
    target.pendingTextView = null;
    target.companyNameTextView = null;
    target.ivSuperAdmin = null;

    imageView.setOnClickListener(null);
    imageView = null;
    setDefaultView.setOnClickListener(null);
    setDefaultView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
