/*
 * Binds SettingsFragment's views and clicks. The constructor looks up each id in the source view
 * and stores the five widget fields on the target. It gives myProfileTextview, signOutButton,
 * selectClientTextview and myCompaniesTextView a listener that forwards the tapped view to
 * target.onClick, which switches on its id. The four clickable views are kept so unbind can remove
 * their listeners. unbind nulls the target's fields and these views, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.talbelix.parkstreet.view.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import de.hdodenhof.circleimageview.CircleImageView;

import i1.b_2;
import i1.c_2;

public class SettingsFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public SettingsFragment target;

  public View myProfileView;

  public View signOutView;

  public View selectClientView;

  public View myCompaniesView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.profileNameTextView = c_2.b(c_2.c(source, R.id.profileNameTextView, "field 'profileNameTextView'"), R.id.profileNameTextView, "field 'profileNameTextView'", TextView.class);
    target.selectedClientTextView = c_2.b(c_2.c(source, R.id.selectedClientTextView, "field 'selectedClientTextView'"), R.id.selectedClientTextView, "field 'selectedClientTextView'", TextView.class);
    // myProfileTextview is both a field and a click target, so the same found view is stored on
    // the target and also kept in myProfileView.
    view = c_2.c(source, R.id.myProfileTextview, "field 'myProfileTextview' and method 'onClick'");
    target.myProfileTextview = c_2.b(view, R.id.myProfileTextview, "field 'myProfileTextview'", TextView.class);
    myProfileView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.userProfileImageView = c_2.b(c_2.c(source, R.id.userProfileImageView, "field 'userProfileImageView'"), R.id.userProfileImageView, "field 'userProfileImageView'", CircleImageView.class);
    view = c_2.c(source, R.id.signOutButton, "field 'signOutButton' and method 'onClick'");
    target.signOutButton = c_2.b(view, R.id.signOutButton, "field 'signOutButton'", Button.class);
    signOutView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    // selectClientTextview and myCompaniesTextView are click targets only; nothing is stored on
    // the fragment for them.
    view = c_2.c(source, R.id.selectClientTextview, "method 'onClick'");
    selectClientView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.c(source, R.id.myCompaniesTextView, "method 'onClick'");
    myCompaniesView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is set
    // to null, which marks the bindings as cleared.
    SettingsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.profileNameTextView = null;
    target.selectedClientTextView = null;
    target.myProfileTextview = null;
    target.userProfileImageView = null;
    target.signOutButton = null;

    // Removing each listener drops its reference to the fragment, which the views would otherwise
    // keep holding.
    myProfileView.setOnClickListener(null);
    myProfileView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
    selectClientView.setOnClickListener(null);
    selectClientView = null;
    myCompaniesView.setOnClickListener(null);
    myCompaniesView = null;

    super.unbind();
  }
}
