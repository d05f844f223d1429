/*
 * Exposes dashboard, account and push-token requests as reactive results by wrapping a new task
 * object in an ApiObservable for each call. The repository passes itself to every task, along with
 * either an integer selector (DashboardApiTask) or the device token (ApiTask). Each task therefore
 * receives the object holding the parser, client and network checker kept in the public fields.
 */
package app.remote;

import app.mapper.ReportParser;
import menu.ItemsPayload;
import app.menu.MenuResponse;
import app.response2.ApiResponse;
import app.session.ApiClient;
import app.dashboard.DashboardUpdateStatus;
import app.util2.NetworkChecker;
import reactive.api.ApiObservable;
import reactive.core.Observable;

public class AccountRepositoryImpl implements DashboardApi{
    public final ReportParser responseParser;
    public final ApiClient serviceFactory;
    public final NetworkChecker networkChecker;

    public AccountRepositoryImpl(final ReportParser responseParser , final ApiClient serviceFactory,final NetworkChecker networkChecker) {
        // All three collaborators are required; any null aborts construction with
        // IllegalArgumentException.
        if(responseParser == null || serviceFactory == null || networkChecker == null ){
            throw new IllegalArgumentException("The constructor parameters cannot be null!!!");
        }
        this.responseParser = responseParser;
        this.serviceFactory = serviceFactory;
        this.networkChecker = networkChecker;
    }

    @Override
    public reactive.core.k_2<ApiResponse> getDashboardStatus() {
        // Selectors used by this class are 0 for items, 1 for status, 2 for overview, 3 for the
        // account menu and 4 for the menu; every call builds a fresh task, so calls share no
        // per-call state.
        DashboardApiTask dashboardApiTask = new DashboardApiTask(this,1);
        return new ApiObservable<>(dashboardApiTask);
    }

    @Override
    public reactive.core.k_2<ItemsPayload> getAccountItems() {
        DashboardApiTask dashboardApiTask = new DashboardApiTask(this,0);
        return new ApiObservable<>(dashboardApiTask);
    }

    @Override
    public reactive.core.k_2<DashboardUpdateStatus> getAccountMenu() {
        DashboardApiTask dashboardApiTask = new DashboardApiTask(this,3);
        return new ApiObservable<>(dashboardApiTask);
    }

    @Override
    public reactive.core.k_2<MenuResponse> getMenu() {
        DashboardApiTask dashboardApiTask = new DashboardApiTask(this,4);
        return new ApiObservable<>(dashboardApiTask);
    }

    @Override
    public reactive.core.k_2<ItemsPayload> getAccountOverview() {
        DashboardApiTask dashboardApiTask = new DashboardApiTask(this,2);
        return new ApiObservable<>(dashboardApiTask);
    }

    @Override
    public reactive.core.k_2<ApiResponse> sendFCMToken(String deviceToken) {
        // Takes the device token in place of a selector and passes it to ApiTask as given.
        ApiTask apiTask = new ApiTask(this,deviceToken);
        return new ApiObservable<>(apiTask);
    }

}
