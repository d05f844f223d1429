package app.accounts.view;

import api.ActivityFeedApi;
import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import java.util.Objects;

public final class RequireUtil {
    /**
     * str and str2 are the messages for the NullPointerExceptions thrown when taskExecutor or the
     * component's ResultProvider is null.
     */
    public static ResultProvider requireResultProvider(TaskExecutor taskExecutor, String str, AppComponent appComponent, String str2) {
        Objects.requireNonNull(taskExecutor, str);
        // A null appComponent throws NullPointerException here, before the second check runs.
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, str2);
        return resultProvider;
    }

    /**
     * The component's ResultProvider, once the dependency obtained before it is checked; str and
     * str2 are the messages for the NullPointerExceptions thrown when either is null.
     */
    public static ResultProvider requireDependency(Object dependency, String str, AppComponent appComponent, String str2) {
        Objects.requireNonNull(dependency, str);
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, str2);
        return resultProvider;
    }

    /**
     * The component's activity feed repository; str and str2 are the messages for the
     * NullPointerExceptions thrown when resultProvider or the repository is null.
     */
    public static ActivityFeedApi requireRepository(ResultProvider resultProvider, String str, AppComponent appComponent, String str2) {
        Objects.requireNonNull(resultProvider, str);
        ActivityFeedApi repository = appComponent.getActivityFeedApi();
        Objects.requireNonNull(repository, str2);
        return repository;
    }
}
