/*
 * Builds parameterless requests for account data. The mode fixed at construction picks which of
 * five AccountOverviewApi calls createObservable returns. The kind 0 passed to BaseUseCase makes
 * release call dispose() on the disposables.
 */
package app.usecase;

import api.AccountOverviewApi;
import app.feed.BaseResponse;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

public class AccountUseCase extends BaseUseCase<BaseResponse> {

  public final int mode;
  public final AccountOverviewApi source;

  public AccountUseCase(AccountOverviewApi source, TaskExecutor executor, ResultProvider provider, int mode) {
    super(executor, provider, 0);
    this.mode = mode;
    this.source = source;
  }

  /**
   * When no mode is given, this constructor fixes it at 3, which selects the documents call.
   */
  public AccountUseCase(TaskExecutor executor, ResultProvider provider, AccountOverviewApi source) {
    super(executor, provider, 0);
    this.mode = 3;
    this.source = source;
  }

  @Override
  public me.k_2 createObservable() {
    // Modes 0 to 3 each name one call; any other value, such as 4 or -1, falls to the contacts
    // call.
    return switch (mode) {
      case 3 -> source.getAccountDocuments();
      case 1 -> source.getAccountOverview();
      case 0 -> source.getAccountSettings();
      case 2 -> source.getAccountBalance();
      default -> source.getAccountContacts();
    };
  }
}
