/*
 * Gives one parameterless request for each of ten API types. The overload chosen by the source's
 * compile-time type stores the source as Object with a matching mode. createObservable then casts
 * the source back to that type and makes the one call for that mode. Mode and source type must
 * stay paired, because the switch casts on mode alone.
 */
package app.usecase;

import api.AccountApi;
import api.ActivityFeedApi;
import api.SelveNexApi;
import api.ProductApi;
import api.PurchaseOrderApi;
import api.SignOutApi;
import api.SummaryApi;
import api.SurveyApi;
import api.UploadApi;
import api.VendorApi;
import app.feed.Lines;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Each constructor fixes mode from the type of its source. All use kind 0, so release calls
 * dispose().
 */
public class ModeDispatchUseCase extends BaseUseCase<Lines> {

  public final int mode;
  /**
   * Held as Object so ten unrelated API types can share one field; mode alone tells
   * createObservable which cast applies.
   */
  public final Object source;

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, UploadApi source) {
    super(executor, provider, 0);
    // Each constructor sets a distinct mode, from 0 to 9, so the switch can tell the ten source
    // types apart.
    this.mode = 2;
    this.source = source;
  }

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, SelveNexApi source) {
    super(executor, provider, 0);
    this.mode = 4;
    this.source = source;
  }

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, SummaryApi source) {
    super(executor, provider, 0);
    this.mode = 0;
    this.source = source;
  }

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, SignOutApi source) {
    super(executor, provider, 0);
    this.mode = 8;
    this.source = source;
  }

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, AccountApi source) {
    super(executor, provider, 0);
    this.mode = 3;
    this.source = source;
  }

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, VendorApi source) {
    super(executor, provider, 0);
    this.mode = 5;
    this.source = source;
  }

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, ProductApi source) {
    super(executor, provider, 0);
    this.mode = 6;
    this.source = source;
  }

  public ModeDispatchUseCase(TaskExecutor executor, ResultProvider provider, PurchaseOrderApi source) {
    super(executor, provider, 0);
    this.mode = 7;
    this.source = source;
  }

  /**
   * This overload and the SurveyApi one take the source first, unlike the other eight, which take
   * it last.
   */
  public ModeDispatchUseCase(ActivityFeedApi source,
      TaskExecutor executor, ResultProvider provider) {
    super(executor, provider, 0);
    this.mode = 1;
    this.source = source;
  }

  /**
   * Mode 9 has no numbered case, so createObservable reaches the default branch and its SurveyApi
   * cast.
   */
  public ModeDispatchUseCase(SurveyApi source, TaskExecutor executor, ResultProvider provider) {
    super(executor, provider, 0);
    this.mode = 9;
    this.source = source;
  }

  @Override
  public me.k_2 createObservable() {
    // The default label comes before the numbered cases, but Java still tries every case first.
    // Example: an UploadApi source sets mode 2, which matches case 2 and calls
    // getUploadDropdownValues. Mode 9 matches none and takes the default branch.
    return switch (mode) {
      case 1 -> ((ActivityFeedApi) source).getActivityFeed();
      default -> ((SurveyApi) source).getCompletedSurveySummary();
      case 2 -> ((UploadApi) source).getUploadDropdownValues();
      case 4 -> ((SelveNexApi) source).getSelveNexTypes();
      case 8 -> ((SignOutApi) source).signOut();
      case 5 -> ((VendorApi) source).getVendorFilters();
      case 7 -> ((PurchaseOrderApi) source).getPurchaseOrderFilterList();
      case 3 -> ((AccountApi) source).getAccountList();
      case 6 -> ((ProductApi) source).getProductFilters();
      case 0 -> ((SummaryApi) source).getSummaryFilters();
    };
  }
}
