package app.data;

import java.util.ArrayList;
import java.util.List;

import api.AccountOverviewApi;
import app.dashboard.DashboardUpdateStatus;
import app.feed.AccountOverview;
import app.feed.BaseResponse;
import app.feed.PageRange;
import app.feed.ReferenceCode;
import app.mapper.ReportParser;
import app.menu.MenuItem2;
import app.menu.MenuResponse;
import app.remote.DashboardApi;
import app.response2.ApiResponse;
import reactive.core.k_2;

/**
 * The account overview calls as the dashboard screens use them: the remote dashboard calls of
 * DashboardApi with their replies turned into the app's models by ReportParser.
 */
public class AccountOverviewRepository implements AccountOverviewApi {
    public final DashboardApi remote;
    public final ReportParser parser;

    public AccountOverviewRepository(DashboardApi remote, ReportParser parser) {
        this.remote = remote;
        this.parser = parser;
    }

    /** Starts a refresh of the dashboard's section (dashboard-section-refresh). */
    @Override
    public k_2<BaseResponse> getAccountSettings() {
        return remote.getDashboardStatus().map(AccountOverviewRepository::toResponse);
    }

    /** The refreshed section (get-dashboard-section). */
    @Override
    public k_2<AccountOverview> getAccountBalance() {
        return remote.getAccountItems().map(parser::toReport);
    }

    /** The sync state of each section: start is the section id, end is 1 while its refresh runs. */
    @Override
    public k_2<List<PageRange>> getAccountContacts() {
        return remote.getAccountMenu().map(AccountOverviewRepository::toRanges);
    }

    /** The menu items: sequence is the item's id, reference its route name. */
    @Override
    public k_2<List<ReferenceCode>> getAccountDocuments() {
        return remote.getMenu().map(AccountOverviewRepository::toReferences);
    }

    /** The whole account overview (dashboard/get/1). */
    @Override
    public k_2<AccountOverview> getAccountOverview() {
        return remote.getAccountOverview().map(parser::toReport);
    }

    @Override
    public k_2<BaseResponse> sendFCMToken(String fcmToken) {
        return remote.sendFCMToken(fcmToken).map(AccountOverviewRepository::toResponse);
    }

    private static BaseResponse toResponse(ApiResponse reply) {
        BaseResponse response = new BaseResponse();
        response.setHasError(reply.getHasError());
        response.setHasErrors(reply.getHasErrors());
        response.setMessage(reply.getMsg());
        return response;
    }

    private static List<PageRange> toRanges(DashboardUpdateStatus status) {
        List<PageRange> ranges = new ArrayList<>();
        if (status.sections != null) {
            for (DashboardUpdateStatus.Section section : status.sections) {
                PageRange range = new PageRange();
                range.start = section.sectionId;
                range.end = section.status;
                ranges.add(range);
            }
        }
        return ranges;
    }

    private static List<ReferenceCode> toReferences(MenuResponse menu) {
        List<ReferenceCode> codes = new ArrayList<>();
        if (menu.getData() != null) {
            for (MenuItem2 item : menu.getData()) {
                ReferenceCode code = new ReferenceCode();
                code.sequence = item.getId();
                code.reference = item.getRouteName();
                codes.add(code);
            }
        }
        return codes;
    }
}
