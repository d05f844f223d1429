package app.accounts.view;

import api.ActivityFeedApi;
import app.di.AppComponent;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import java.util.Objects;

public final class RequireUtil {
    /**
     * taskExecutorMessage and resultProviderMessage are the messages for the NullPointerExceptions
     * thrown when taskExecutor or the component's ResultProvider is null.
     */
    public static ResultProvider requireResultProvider(TaskExecutor taskExecutor, String taskExecutorMessage, AppComponent appComponent, String resultProviderMessage) {
        Objects.requireNonNull(taskExecutor, taskExecutorMessage);
        // A null appComponent throws NullPointerException here, before the second check runs.
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, resultProviderMessage);
        return resultProvider;
    }

    /**
     * The component's ResultProvider, once the dependency obtained before it is checked;
     * dependencyMessage and resultProviderMessage are the messages for the NullPointerExceptions
     * thrown when either is null.
     */
    public static ResultProvider requireDependency(Object dependency, String dependencyMessage, AppComponent appComponent, String resultProviderMessage) {
        Objects.requireNonNull(dependency, dependencyMessage);
        ResultProvider resultProvider = appComponent.resultProvider();
        Objects.requireNonNull(resultProvider, resultProviderMessage);
        return resultProvider;
    }

    /**
     * The component's activity feed repository; resultProviderMessage and repositoryMessage are the
     * messages for the NullPointerExceptions thrown when resultProvider or the repository is null.
     */
    public static ActivityFeedApi requireRepository(ResultProvider resultProvider, String resultProviderMessage, AppComponent appComponent, String repositoryMessage) {
        Objects.requireNonNull(resultProvider, resultProviderMessage);
        ActivityFeedApi repository = appComponent.getActivityFeedApi();
        Objects.requireNonNull(repository, repositoryMessage);
        return repository;
    }
}
