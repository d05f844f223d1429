/*
 * Binds click handling for ten dashboard text views in the FreeUserDashboardFragment layout. The
 * constructor looks up each view by id and keeps it in a field. It routes that view's clicks
 * through a debouncing listener to the target's single onClick(View). unbind reverses this,
 * detaching each listener and clearing its field, then lets the base binding release what it
 * bound. A binding is built once and unbound once; a second unbind throws.
 */
package com.talbelix.parkstreet.view.dashboard.freeuserdashboard;

import android.view.View;

import com.talbelix.parkstreet.view.base.BaseViewFragment_ViewBinding;
import com.parkstreet.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FreeUserDashboardFragment_ViewBinding extends BaseViewFragment_ViewBinding {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  public FreeUserDashboardFragment target;

  /**
   * Each view field is kept only so unbind can remove the listener the constructor set on it.
   */
  public View viewSectionTitle;

  public View viewCreateCompany;

  public View viewMyCompanies;

  public View viewBrowseAllCompanies;

  public View viewNews;

  public View viewEvent;

  public View viewCompetition;

  public View viewComplianceReq;

  public View viewConsumption;

  public View viewPriceTool;

  public FreeUserDashboardFragment_ViewBinding(final FreeUserDashboardFragment target,
      View source) {
    // The base class binds its own views from the same source before these listeners are attached.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.sectionTitleTextView, "method 'onClick'");
    viewSectionTitle = view;
    // A debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views share this one handler, so the fragment must tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.createCompanyTextView, "method 'onClick'");
    viewCreateCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCompaniesTextView, "method 'onClick'");
    viewMyCompanies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.browseAllCompaniesTextView, "method 'onClick'");
    viewBrowseAllCompanies = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsTextView, "method 'onClick'");
    viewNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eventTextView, "method 'onClick'");
    viewEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.competitionTextView, "method 'onClick'");
    viewCompetition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complinceReqTextView, "method 'onClick'");
    viewComplianceReq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.consumptonTextView, "method 'onClick'");
    viewConsumption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceToolTextView, "method 'onClick'");
    viewPriceTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice, which would otherwise hit null view fields below.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewSectionTitle.setOnClickListener(null);
    viewSectionTitle = null;
    viewCreateCompany.setOnClickListener(null);
    viewCreateCompany = null;
    viewMyCompanies.setOnClickListener(null);
    viewMyCompanies = null;
    viewBrowseAllCompanies.setOnClickListener(null);
    viewBrowseAllCompanies = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewEvent.setOnClickListener(null);
    viewEvent = null;
    viewCompetition.setOnClickListener(null);
    viewCompetition = null;
    viewComplianceReq.setOnClickListener(null);
    viewComplianceReq = null;
    viewConsumption.setOnClickListener(null);
    viewConsumption = null;
    viewPriceTool.setOnClickListener(null);
    viewPriceTool = null;

    // The base class is unbound last, after this class has released its own views.
    super.unbind();
  }
}
