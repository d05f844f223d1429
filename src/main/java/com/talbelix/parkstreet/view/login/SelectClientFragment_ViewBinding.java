/*
 * Connects SelectClientFragment to its inflated layout: it casts and assigns the checkbox, text
 * views, retry container and group, and routes clicks on the client selector, login button and
 * retry button to the fragment's handlers. The constructor expects a layout containing every
 * listed id, and unbind undoes the work exactly once, clearing fragment fields and listeners
 * before letting the base binding release its own.
 */
package com.talbelix.parkstreet.view.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public class SelectClientFragment_ViewBinding extends BaseViewFragment_ViewBinding {

  public SelectClientFragment target;
  public View selectClientView;
  public View loginButtonView;
  public View retryButtonView;

  public SelectClientFragment_ViewBinding(
    final SelectClientFragment fragment,
    final View view
  ) {
    // The base binding is set up first so the fragment's inherited views are bound before the
    // screen-specific ones.
    super(fragment, view);
    this.target = fragment;

    // findRequiredView throws when the id is absent, naming the field in the message, and castView
    // throws when the view is not a CheckBox, so a layout mismatch fails here rather than later.
    fragment.rememberMeCheckBox = Utils.castView(
        Utils.findRequiredView(view, R.id.rememberMeCheckBox, "field 'rememberMeCheckBox'"),
        R.id.rememberMeCheckBox,
        "field 'rememberMeCheckBox'",
        CheckBox.class
    );
    // This view is both a fragment field and a click target, so the description mentions both and
    // the view is also kept in selectClientView for unbind.
    View view1 = Utils.findRequiredView(view, R.id.selectClientTextview,
        "field 'selectClientTextview' and method 'onSelectClientClick'");
    fragment.selectClientTextview = Utils.castView(view1, R.id.selectClientTextview,
        "field 'selectClientTextview'", TextView.class);
    selectClientView = view1;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been processed, so one tap triggers the handler once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onSelectClientClick();
      }
    });
    fragment.errorTextView = Utils.castView(
        Utils.findRequiredView(view, R.id.errorTextView, "field 'errorTextView'"),
        R.id.errorTextView,
        "field 'errorTextView'",
        TextView.class
    );
    fragment.infoTextView = Utils.castView(
        Utils.findRequiredView(view, R.id.infoTextView, "field 'infoTextView'"),
        R.id.infoTextView,
        "field 'infoTextView'",
        TextView.class
    );

    // The retry container is assigned as a plain View with no cast, since the fragment only needs
    // its base type.
    fragment.retryView = Utils.findRequiredView(view, R.id.rl_retry, "field 'retryView'");
    fragment.group = Utils.castView(
        Utils.findRequiredView(view, R.id.group, "field 'group'"),
        R.id.group,
        "field 'group'", Group.class
    );

    // The login button is bound only for its click, with no fragment field, so this binding holds
    // the only reference it needs to detach the listener later.
    loginButtonView = Utils.findRequiredView(view, R.id.loginButton, "method 'onLoginClick'");
    loginButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onLoginClick();
      }
    });

    retryButtonView = Utils.findRequiredView(view, R.id.bt_retry, "method 'onretryButtonClicked'");
    retryButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onretryButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectClientFragment fragment = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of acting on
    // an already cleared fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.rememberMeCheckBox = null;
    fragment.selectClientTextview = null;
    fragment.errorTextView = null;
    fragment.infoTextView = null;
    fragment.retryView = null;
    fragment.group = null;

    // Removing each listener drops the anonymous classes' reference to the fragment before the
    // view references themselves are cleared.
    selectClientView.setOnClickListener(null);
    selectClientView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;

    retryButtonView.setOnClickListener(null);
    retryButtonView = null;

    // The base binding is released last, after the subclass has cleared everything it set.
    super.unbind();
  }
}
