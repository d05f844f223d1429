/*
 * Runs one of five blocking dashboard-related API calls, chosen by caseIndex, and reports the
 * outcome through the emitter passed to b(). Each branch follows the same sequence on the shared
 * AccountRepositoryImpl: check networkChecker, build an ApiService from serviceFactory, and
 * execute the call synchronously on the thread that invoked b(). It then either emits the parsed
 * body and completes, or signals NetworkConnectionException, GeneralException or
 * ServerConnectionException. Body parsing is mostly delegated to the repository's responseParser.
 * The task itself holds only the source and the index, both fixed at construction.
 */
package app.remote;

import app.dashboard.DashboardUpdateStatus;
import app.menu.MenuResponse;
import menu.ItemsPayload;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import org.json.JSONObject;

import reactive.core.l_2;
import reactive.core.m_2;
import retrofit2.Response;
import we.b_2;

public final class DashboardApiTask implements m_2 {

    public final AccountRepositoryImpl source;

    /**
     * Final, so a given instance runs the same request every time b() is called.
     */
    public final int caseIndex;

    // Emitter calls: a() checks disposal, c() emits the result, b() completes, d() signals an error.
    @Override
    public final void b(l_2 singleConsumer) {
        // The default label is written first, but Java matches case labels regardless of their
        // order. The mapping is 0 report, 1 refresh sync, 2 overview, 3 update status, and any
        // other value runs getMenus; for example, caseIndex 7 or -1 reaches the menu request.
        switch (caseIndex) {
            default:
                getMenus(singleConsumer);
                break;
            case 1:
                dashboardSectionRefreshSync(singleConsumer);
                break;
            case 2:
                getDashboard(singleConsumer);
                break;
            case 3:
                getDashboardSectionUpdateInfo(singleConsumer);
                break;
            case 0:
                getReport(singleConsumer);
                break;
        }
    }

    /**
     * The switch has only a default label, so source is assigned the same way for every index. The
     * index is not validated, and an unmapped one simply selects getMenus later.
     */
    public DashboardApiTask(AccountRepositoryImpl provider, int i) {
        caseIndex = i;
        switch (i) {
            default:
                source = provider;
                return;
        }
    }

    private void getMenus(l_2 singleEmitter) {
        AccountRepositoryImpl userRepository = source;
        // Checked before any request is built. When offline, NetworkConnectionException is
        // signalled at once without consulting a(), and no call is made.
        if (!userRepository.networkChecker.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            // execute() is synchronous, so b() blocks here until the response arrives or an I/O
            // exception is thrown into the catch below.
            Response execute = userRepository.serviceFactory.createService(ApiService.class).getMenus().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            // Every branch rechecks a(). If a() is already true, all three branches are skipped
            // and the method ends without emitting anything.
            if (!emitterVar.a() && execute.isSuccessful()) {
                // The body is cast to String, so the call's body must be a String. Any other type
                // throws ClassCastException, which the catch turns into ServerConnectionException.
                emitterVar.c((MenuResponse) userRepository.responseParser.jsonParser.fromJson((String) execute.body(), MenuResponse.class));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                // A non-2xx response with an error body becomes a GeneralException carrying the
                // message that parseError extracts from the raw error text.
                emitterVar.d(new GeneralException(userRepository.responseParser.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            // Any exception inside the try, including JSON mapping failures, ends here as
            // ServerConnectionException, so a malformed body looks the same as a failed
            // connection.
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * Requests the dashboard section with the fixed arguments 1 and 2 and emits whatever
     * parseReport returns for the raw body.
     */
    private void getReport(l_2 singleEmitter) {
        AccountRepositoryImpl userRepository = source;
        if (!userRepository.networkChecker.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = userRepository.serviceFactory.createService(ApiService.class).getDashboardSection(1, 2).execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c(userRepository.responseParser.parseReport((String) execute.body()));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(userRepository.responseParser.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * Uses the same fixed arguments as getReport but a different endpoint, and emits the result of
     * parseStatus instead of parseReport.
     */
    private void dashboardSectionRefreshSync(l_2 singleEmitter) {
        AccountRepositoryImpl userRepository = source;
        if (!userRepository.networkChecker.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = userRepository.serviceFactory.createService(ApiService.class).dashboardSectionRefreshSync(1, 2).execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c(userRepository.responseParser.parseStatus((String) execute.body()));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(userRepository.responseParser.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * Builds the ItemsPayload by hand rather than mapping the whole body with jsonParser; only
     * lastUpdated and components are read, and other top-level keys are ignored.
     */
    private void getDashboard(l_2 singleEmitter) {
        AccountRepositoryImpl userRepository = source;
        if (!userRepository.networkChecker.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = userRepository.serviceFactory.createService(ApiService.class).getAccountOverview().execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                // A body that is not a JSON object makes this constructor throw JSONException,
                // which is reported below as ServerConnectionException.
                JSONObject object = new JSONObject((String) execute.body());
                ItemsPayload overview = new ItemsPayload();
                // A missing lastUpdated becomes the empty string rather than null.
                overview.setLastUpdated(object.optString("lastUpdated", ""));
                // optJSONArray returns null when components is absent or not an array, and that
                // null is passed to parseComponents unchecked; for example, the body
                // {"lastUpdated":"x"} passes null.
                overview.setItems(userRepository.responseParser.parseComponents(object.optJSONArray("components")));
                emitterVar.c(overview);
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(userRepository.responseParser.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }

    /**
     * Requests the update status with the fixed argument 1 and maps the whole body onto
     * DashboardUpdateStatus.
     */
    private void getDashboardSectionUpdateInfo(l_2 singleEmitter) {
        AccountRepositoryImpl userRepository = source;
        if (!userRepository.networkChecker.isNetworkAvailable()) {
            ((b_2.a_2) singleEmitter).d(new NetworkConnectionException());
            return;
        }
        try {
            Response execute = userRepository.serviceFactory.createService(ApiService.class).getDashboardSectionUpdateStatus(1).execute();
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a() && execute.isSuccessful()) {
                emitterVar.c((DashboardUpdateStatus) userRepository.responseParser.jsonParser.fromJson((String) execute.body(), DashboardUpdateStatus.class));
                emitterVar.b();
            } else if (!emitterVar.a() && execute.errorBody() != null) {
                emitterVar.d(new GeneralException(userRepository.responseParser.parseError(execute.errorBody().string()).getMsg()));
            } else if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            // Unlike the offline case, this failure is only signalled while a() is false, so a
            // disposed consumer never receives it.
            b_2.a_2 emitterVar = (b_2.a_2) singleEmitter;
            if (!emitterVar.a()) {
                emitterVar.d(new ServerConnectionException());
            }

        }
    }
}
