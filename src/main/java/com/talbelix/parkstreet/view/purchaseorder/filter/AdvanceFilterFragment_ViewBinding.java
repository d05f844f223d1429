/*
 * Wires the advance filter fragment's layout to its fields and click handlers, and undoes that
 * wiring on request. The constructor looks up each required view in the given root, casts it to
 * the field's type and stores it on the fragment. Nine views send clicks to the fragment's shared
 * onClick, the left action image sends them to onLeftButtonClick, and the left action text sends
 * them to onResetClick. Each view that gets a listener is also kept in a field here so unbind can
 * clear it. unbind may run only once after construction; it nulls the fragment's fields, then
 * detaches and drops every kept listener view.
 */
package com.talbelix.parkstreet.view.purchaseorder.filter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talbelix.parkstreet.view.custom.header.CustomToolbar;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvanceFilterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  public AdvanceFilterFragment target;

  /**
   * Each View field in this class holds a view that received a click listener, so unbind can
   * remove it; the title, right action text and toolbar layout get no listener and so have no
   * field here.
   */
  public View applyButtonView;

  public View orderStatusDropdownView;

  public View shipmentStatusDomDropdownView;

  public View shipmentStatusIntDropdownView;

  public View vendorDropdownView;

  public View inventoryView;

  public View brandView;

  public View subBrandView;

  public View subBrandProductView;

  public View leftActionImageView;

  public View leftActionTextView;

  /**
   * Stops at the first problem: findRequiredView throws IllegalStateException naming the field
   * when the id is absent from source, and castView throws when the view is not the declared type,
   * so later fields stay unset.
   */
  public AdvanceFilterFragment_ViewBinding(final AdvanceFilterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onClick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    applyButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onClick once; the view passed through lets the fragment tell the nine views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderStatusDropdown, "field 'orderStatusDropdown' and method 'onClick'");
    target.orderStatusDropdown = Utils.castView(view, R.id.orderStatusDropdown, "field 'orderStatusDropdown'", TextView.class);
    orderStatusDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipmentStatusDomDropdown, "field 'shipmentStatusDomDropdown' and method 'onClick'");
    target.shipmentStatusDomDropdown = Utils.castView(view, R.id.shipmentStatusDomDropdown, "field 'shipmentStatusDomDropdown'", TextView.class);
    shipmentStatusDomDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipmentStatusIntDropdown, "field 'shipmentStatusIntDropdown' and method 'onClick'");
    target.shipmentStatusIntDropdown = Utils.castView(view, R.id.shipmentStatusIntDropdown, "field 'shipmentStatusIntDropdown'", TextView.class);
    shipmentStatusIntDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vendorDropdown, "field 'vendorDropdown' and method 'onClick'");
    target.vendorDropdown = Utils.castView(view, R.id.vendorDropdown, "field 'vendorDropdown'", TextView.class);
    vendorDropdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inventoryTextview, "field 'inventoryTextview' and method 'onClick'");
    target.inventoryTextview = Utils.castView(view, R.id.inventoryTextview, "field 'inventoryTextview'", TextView.class);
    inventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.brandTextview, "field 'brandTextview' and method 'onClick'");
    target.brandTextview = Utils.castView(view, R.id.brandTextview, "field 'brandTextview'", TextView.class);
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subBrandTextview, "field 'subBrandTextview' and method 'onClick'");
    target.subBrandTextview = Utils.castView(view, R.id.subBrandTextview, "field 'subBrandTextview'", TextView.class);
    subBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.subBrandProductTextview, "field 'subBrandProductTextview' and method 'onClick'");
    target.subBrandProductTextview = Utils.castView(view, R.id.subBrandProductTextview, "field 'subBrandProductTextview'", TextView.class);
    subBrandProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Title, right action text and toolbar layout are only looked up and cast, with no listener
    // attached.
    target.toolbarTitle = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'toolbarTitle'"), R.id.title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftActionImageView, "field 'ivLeftButton' and method 'onLeftButtonClick'");
    target.ivLeftButton = Utils.castView(view, R.id.leftActionImageView, "field 'ivLeftButton'", ImageView.class);
    leftActionImageView = view;
    // Clicks on the left image go to onLeftButtonClick instead of the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftButtonClick(v);
      }
    });
    target.tvRightButton = Utils.castView(Utils.findRequiredView(source, R.id.rightActionTextView, "field 'tvRightButton'"), R.id.rightActionTextView, "field 'tvRightButton'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftActionTextView, "field 'tvLeftButton' and method 'onResetClick'");
    target.tvLeftButton = Utils.castView(view, R.id.leftActionTextView, "field 'tvLeftButton'", TextView.class);
    leftActionTextView = view;
    // Clicks on the left action text go to onResetClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResetClick(v);
      }
    });
    target.toolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.toolbarLayout, "field 'toolbarLayout'"), R.id.toolbarLayout, "field 'toolbarLayout'", CustomToolbar.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the null check and the clearing work on the same value.
    AdvanceFilterFragment target = this.target;
    if (target == null) {
      // A second unbind finds target null and throws here, before touching any view.
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    // Clearing these fields drops the fragment's references to views of the layout being released.
    target.applyButton = null;
    target.orderStatusDropdown = null;
    target.shipmentStatusDomDropdown = null;
    target.shipmentStatusIntDropdown = null;
    target.vendorDropdown = null;
    target.inventoryTextview = null;
    target.brandTextview = null;
    target.subBrandTextview = null;
    target.subBrandProductTextview = null;
    target.toolbarTitle = null;
    target.ivLeftButton = null;
    target.tvRightButton = null;
    target.tvLeftButton = null;
    target.toolbarLayout = null;

    // Each anonymous listener captures the fragment, so a view that kept its listener would keep
    // the fragment reachable; removing it first, then dropping the view, avoids that.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    orderStatusDropdownView.setOnClickListener(null);
    orderStatusDropdownView = null;
    shipmentStatusDomDropdownView.setOnClickListener(null);
    shipmentStatusDomDropdownView = null;
    shipmentStatusIntDropdownView.setOnClickListener(null);
    shipmentStatusIntDropdownView = null;
    vendorDropdownView.setOnClickListener(null);
    vendorDropdownView = null;
    inventoryView.setOnClickListener(null);
    inventoryView = null;
    brandView.setOnClickListener(null);
    brandView = null;
    subBrandView.setOnClickListener(null);
    subBrandView = null;
    subBrandProductView.setOnClickListener(null);
    subBrandProductView = null;
    leftActionImageView.setOnClickListener(null);
    leftActionImageView = null;
    leftActionTextView.setOnClickListener(null);
    leftActionTextView = null;
  }
}
