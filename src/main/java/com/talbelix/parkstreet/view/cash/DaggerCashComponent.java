/*
 * Assembles the cash report's presenter. Builder collects a CashRouter and an AppComponent, and
 * build refuses to run until both are set. getPresenter then builds a CashPresenter from the
 * router's view and from services taken from the app component.
 */
package com.talbelix.parkstreet.view.cash;

import cash.CashComponent;
import cash.CashComponentHolder;
import cash.CashModule;
import app.cash.CashRouter;
import app.di.AppComponent;
import app.feed.listeners.TypeFilterMapper;
import app.usecase.CashSummaryRequest;
import app.usecase.DualSourceRequest;

public final class DaggerCashComponent implements CashComponent {
  public CashRouter cashRouter;
  public AppComponent appComponent;

  public static Builder builder() {
    return new Builder(null);
  }

  public static final class Builder {
    public CashRouter cashRouter;
    public AppComponent appComponent;

    /**
     * The CashModule argument is not stored. cashRouter and appComponent must be assigned (on the
     * fields or through repository and module) before build.
     */
    public Builder(CashModule module) {
    }

    public Builder repository(AppComponent appComponent) {
      this.appComponent = appComponent;
      return this;
    }

    public Builder module(CashRouter cashRouter) {
      this.cashRouter = cashRouter;
      return this;
    }

    public CashComponent build() {
      if (cashRouter == null) {
        // The router is checked first, so a builder missing both reports only the CashRouter.
        throw new IllegalStateException(androidx.fragment.app.a_2.a(CashRouter.class, new StringBuilder(),
            " must be set"));
      }
      if (appComponent == null) {
        throw new IllegalStateException(androidx.fragment.app.a_2.a(AppComponent.class, new StringBuilder(),
            " must be set"));
      }
      return new DaggerCashComponent(this, null);
    }
  }

  public DaggerCashComponent(Builder builder, CashComponentHolder holder) {
    this.cashRouter = builder.cashRouter;
    this.appComponent = builder.appComponent;
  }

  /** The cash report list presenter for the router's screen, built from the app component. */
  @Override
  public CashView getPresenter() {
    // Each call builds a new presenter with new request objects, so one presenter's destroy
    // releases only its own fetchers; the executor, provider, API, tracker, navigator and cache
    // come from appComponent.
    return new CashPresenter(cashRouter.view,
        new DualSourceRequest(appComponent.taskExecutor(), appComponent.resultProvider(), appComponent.cashApi(), 0),
        new CashSummaryRequest(appComponent.cashApi(), appComponent.taskExecutor(), appComponent.resultProvider()),
        appComponent.analyticsTracker(), new TypeFilterMapper(0), appComponent.navigator(), appComponent.cashCache());
  }
}
