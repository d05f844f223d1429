/*
 * Declares the dashboard calls: menu, account items and overview, account menu status, dashboard
 * status, and sending an FCM token.
 */
package app.remote;

import app.menu.MenuResponse;
import app.response2.ApiResponse;
import app.dashboard.DashboardUpdateStatus;
import menu.ItemsPayload;

public interface DashboardApi {
     me.k_2<MenuResponse> getMenu();

     me.k_2<ItemsPayload> getAccountItems();

     me.k_2<ItemsPayload> getAccountOverview();

     me.k_2<DashboardUpdateStatus> getAccountMenu();

     me.k_2<ApiResponse> getDashboardStatus();

     /**
      * The only call here that takes an argument, the token string.
      */
     me.k_2<ApiResponse> sendFCMToken(String token);

}
