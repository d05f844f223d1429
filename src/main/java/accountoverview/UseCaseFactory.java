/*
 * Builds an AccountUseCase from the API, executor, result provider and default interval after a
 * null check.
 */
package accountoverview;

import api.AccountOverviewApi;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import app.usecase.AccountUseCase;

import java.util.Objects;

public final class UseCaseFactory {

    public static AccountUseCase create(ResultProvider resultProvider, String resultProviderIsNull,
                                        AccountOverviewApi api,
                                        TaskExecutor executor, ResultProvider rp,
                                        int defaultInterval) {
        // Throws NullPointerException with resultProviderIsNull as its message when resultProvider
        // is null. The use case receives rp, not resultProvider.
        Objects.requireNonNull(resultProvider, resultProviderIsNull);

        return new AccountUseCase(api, executor, rp, defaultInterval);
    }
}
