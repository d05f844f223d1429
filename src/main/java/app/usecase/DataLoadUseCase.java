/*
 * Needs no request: createObservable returns AccountApi.getAccountTypes() directly, and the base
 * class is given 0 together with the ReportLists type argument.
 */
package app.usecase;

import api.AccountApi;
import api.ColaApi;
import app.feed.ReportLists;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

/**
 * Use case for account types.
 */
public class DataLoadUseCase extends BaseUseCase<ReportLists> {

  public final AccountApi service;
  public final ColaApi repository;

  public DataLoadUseCase(TaskExecutor taskExecutor, ResultProvider resultProvider,
      AccountApi service, ColaApi repository) {
    super(taskExecutor, resultProvider, 0);
    this.service = service;
    this.repository = repository;
  }

  @Override
  public me.k_2<ReportLists> createObservable() {
    return service.getAccountTypes();
  }
}
