package com.talbelix.parkstreet.view.cash;

import cash.CashComponent;
import cash.CashComponentHolder;
import cash.CashModule;
import app.cash.CashRouter;
import app.di.AppComponent;

public final class DaggerCashComponent implements CashComponent {
  public CashRouter module;
  public AppComponent repository;
  public static final class Builder {
    public CashRouter module;
    public AppComponent repository;

    /**
     * The CashModule argument is not stored. Module and repository must be assigned on the
     * builder's fields before build.
     */
    public Builder(CashModule module) {
    }
    public CashComponent build() {
      // Each missing dependency fails with IllegalStateException whose message names its class
      // followed by " must be set".
      if (module == null) {
        throw new IllegalStateException(androidx.fragment.app.a_2.a(CashRouter.class, new StringBuilder(),
            " must be set"));
      }
      if (repository == null) {
        throw new IllegalStateException(androidx.fragment.app.a_2.a(AppComponent.class, new StringBuilder(),
            " must be set"));
      }
      return new DaggerCashComponent(this, null);
    }
  }

  public DaggerCashComponent(Builder builder, CashComponentHolder holder) {
    this.module = builder.module;
    this.repository = builder.repository;
  }
}
