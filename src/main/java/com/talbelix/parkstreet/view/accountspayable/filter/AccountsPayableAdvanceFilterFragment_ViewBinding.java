/*
 * Binds the filter fragment's layout. For each of six ids it fetches the view, casts it into the
 * fragment's field and keeps the raw view. It then attaches a debounced listener that calls the
 * fragment's single onClick, which branches on the view id. unbind reverses this in a fixed order:
 * it clears the fragment reference, nulls the six fragment fields, detaches and drops each stored
 * view, and runs the base unbind last. The fragment holds this object as the Unbinder returned by
 * ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.talbelix.parkstreet.view.accountspayable.filter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

public class AccountsPayableAdvanceFilterFragment_ViewBinding extends BaseViewFragment_ViewBinding {

  public AccountsPayableAdvanceFilterFragment fragment;
  public View applyButtonView;
  public View dueDateRangeDropdownView;
  public View brandDropdownView;
  public View marketDropdownView;
  public View summaryAccountDropdownView;
  public View individualAccountDropdownView;

  public AccountsPayableAdvanceFilterFragment_ViewBinding(final AccountsPayableAdvanceFilterFragment target,
      View finder) {
    super(target, finder);
    this.fragment = target;

    View view;
    // Fails with an IllegalStateException naming the field and method if the layout has no view
    // with this id.
    view = Utils.findRequiredView(finder, R.id.applyButton, "field 'applyButton' and method 'onClick'");
    // castView throws if the view found is not a Button, so the layout's widget type must match
    // the field type.
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    this.applyButtonView = view;
    // The debounced listener ignores a tap that follows another too closely, so a quick double tap
    // on apply calls save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each dropdown repeats the pattern used for apply, with TextView as the cast type, and all
    // six views share the same onClick.
    view = Utils.findRequiredView(finder, R.id.dueDateRangeDropdown, "field 'dueDateRangeDropdown' and method 'onClick'");
    target.dueDateRangeDropdown = Utils.castView(view, R.id.dueDateRangeDropdown, "field 'dueDateRangeDropdown'", TextView.class);
    this.dueDateRangeDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(finder, R.id.brandDropdown, "field 'brandDropdown' and method 'onClick'");
    target.brandDropdown = Utils.castView(view, R.id.brandDropdown, "field 'brandDropdown'", TextView.class);
    this.brandDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(finder, R.id.marketDropdown, "field 'marketDropdown' and method 'onClick'");
    target.marketDropdown = Utils.castView(view, R.id.marketDropdown, "field 'marketDropdown'", TextView.class);
    this.marketDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(finder, R.id.summaryAccountDropdown, "field 'summaryAccountDropdown' and method 'onClick'");
    target.summaryAccountDropdown = Utils.castView(view, R.id.summaryAccountDropdown, "field 'summaryAccountDropdown'", TextView.class);
    this.summaryAccountDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(finder, R.id.individualAccountDropdown, "field 'individualAccountDropdown' and method 'onClick'");
    target.individualAccountDropdown = Utils.castView(view, R.id.individualAccountDropdown, "field 'individualAccountDropdown'", TextView.class);
    this.individualAccountDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.fragment is
    // nulled.
    final AccountsPayableAdvanceFilterFragment target = this.fragment;
    // A second unbind throws here because the first one already set fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // From here until the next bind in onCreateView, the fragment's view fields are null.
    target.applyButton = null;
    target.dueDateRangeDropdown = null;
    target.brandDropdown = null;
    target.marketDropdown = null;
    target.summaryAccountDropdown = null;
    target.individualAccountDropdown = null;

    // Removing each listener stops a view that is still referenced somewhere else from calling
    // into a fragment whose view is gone.
    applyButtonView.setOnClickListener(null);
    this.applyButtonView = null;
    dueDateRangeDropdownView.setOnClickListener(null);
    this.dueDateRangeDropdownView = null;
    brandDropdownView.setOnClickListener(null);
    this.brandDropdownView = null;
    marketDropdownView.setOnClickListener(null);
    this.marketDropdownView = null;
    summaryAccountDropdownView.setOnClickListener(null);
    this.summaryAccountDropdownView = null;
    individualAccountDropdownView.setOnClickListener(null);
    this.individualAccountDropdownView = null;

    // The base binding is torn down last, after this class's own views.
    super.unbind();
  }
}
