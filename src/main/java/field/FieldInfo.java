package field;

import app.remote.DashboardApi;

/** The field information read through the dashboard API (CountryListProvider). */
public class FieldInfo {
    public final DashboardApi dashboardApi;

    public FieldInfo(DashboardApi dashboardApi) {
        this.dashboardApi = dashboardApi;
    }
}
