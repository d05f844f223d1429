/*
 * Connects the eight action views of an inflated NotificationSwitcherPanel layout to its onClick
 * method, and undoes that on unbind. The constructor looks up each id in source, keeps a reference
 * to the view, and installs a DebouncingOnClickListener that forwards the clicked view, so onClick
 * can switch on its id. unbind works once: it clears target first, then removes every listener and
 * reference, and a second call throws IllegalStateException.
 */
package com.talbelix.parkstreet.view.custom;

import android.view.View;

import butterknife.Unbinder;

import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class NotificationSwitcherPanel_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to mean the bindings were already cleared.
   */
  public NotificationSwitcherPanel target;

  public View ivDelete;

  public View tvDelete;

  public View tvDeleteSubText;

  public View ivTurnOff;

  public View tvTurnOff;

  public View tvTurnOffSubText;

  public View ivSettings;

  public View tvViewSettings;

  public NotificationSwitcherPanel_ViewBinding(NotificationSwitcherPanel target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the text names the bound
    // method in that error; all eight views must exist for construction to succeed.
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
    ivDelete = view;
    // ButterKnife's debouncing listener shares one enabled flag across instances and re-enables it
    // on a later main-thread post, so a second tap on any bound view before then is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the constructor's target parameter, so it keeps the
        // panel reachable until the listener is removed.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "method 'onClick'");
    tvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDeleteSubText, "method 'onClick'");
    tvDeleteSubText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTurnOff, "method 'onClick'");
    ivTurnOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTurnOff, "method 'onClick'");
    tvTurnOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTurnOffSubText, "method 'onClick'");
    tvTurnOffSubText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSettings, "method 'onClick'");
    ivSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvViewSettings, "method 'onClick'");
    tvViewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationSwitcherPanel target = this.target;
    // Checking before clearing makes a repeated unbind fail loudly instead of dereferencing null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the panel.
    ivDelete.setOnClickListener(null);
    ivDelete = null;
    tvDelete.setOnClickListener(null);
    tvDelete = null;
    tvDeleteSubText.setOnClickListener(null);
    tvDeleteSubText = null;
    ivTurnOff.setOnClickListener(null);
    ivTurnOff = null;
    tvTurnOff.setOnClickListener(null);
    tvTurnOff = null;
    tvTurnOffSubText.setOnClickListener(null);
    tvTurnOffSubText = null;
    ivSettings.setOnClickListener(null);
    ivSettings = null;
    tvViewSettings.setOnClickListener(null);
    tvViewSettings = null;
  }
}
