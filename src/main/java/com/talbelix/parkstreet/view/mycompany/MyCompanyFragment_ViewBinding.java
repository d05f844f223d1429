/*
 * Binds MyCompanyFragment's list, empty-state text and search button from the inflated layout, on
 * top of the base fragment bindings, and sends search button taps to onClick. unbind nulls those
 * fields, detaches the listener and then releases the base bindings; a second call throws.
 */
package com.talbelix.parkstreet.view.mycompany;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class MyCompanyFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  public MyCompanyFragment target;

  public View searchButtonView;

  public MyCompanyFragment_ViewBinding(final MyCompanyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataTextView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.noDataTextView, "field 'noDataTextView'"), R.id.noDataTextView, "field 'noDataTextView'", TextView.class);
    // The button is looked up once and used both for the field and for the click listener.
    // searchButtonView is kept only so unbind can detach that listener.
    view = ViewBindingUtils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onClick'");
    target.searchButton = ViewBindingUtils.castView(view, R.id.searchButton, "field 'searchButton'", FloatingActionButton.class);
    searchButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    MyCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataTextView = null;
    target.searchButton = null;

    // The fragment's own fields are cleared before super.unbind releases the base class bindings.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;

    super.unbind();
  }
}
