/*
 * Wraps a DashboardApi and builds FieldInfo objects from it.
 */
package app.provider;

import field.FieldInfo;
import app.remote.DashboardApi;

public class CountryListProvider {
    public final DashboardApi dashboardApi;

    public CountryListProvider(DashboardApi dashboardApi) {
        this.dashboardApi = dashboardApi;
    }

    /**
     * Returns a new FieldInfo on every call, and each one shares the same dashboardApi.
     */
    public FieldInfo getFieldInfo() {
        return new FieldInfo(dashboardApi);
    }
}
