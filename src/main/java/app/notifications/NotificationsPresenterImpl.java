/*
 * Drives the notifications list. Each call builds a JSON request, runs it through a use case and
 * turns the result into view updates through an anonymous EmptySubscriber. Paging state lives in
 * page, which starts at 1 and advances after each good page, and in pageSize, which is taken from
 * the response. loadMoreIfNeeded reads both to decide whether to fetch again. Deletion updates the
 * view straight after sending its request, while hiding and setting changes update it only from
 * the response. destroy unsubscribes all four use cases.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.notificationsettings.NotificationSettingsActivity;

import java.util.List;
import java.util.Objects;

import app.provider.ErrorResult;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.feed.BaseResponse;
import app.feed.PagedList;

import app.usecase.ItemBalanceUseCase;
import app.usecase.NotificationDeleteUseCase;
import app.usecase.NotificationListUseCase;
import app.usecase.NotificationStatusRequest;
import app.usecase.BaseUseCase;
import app.usecase.EmptySubscriber;

import app.cache.PreferencesCleaner;
import app.config.AppConfig;

public final class NotificationsPresenterImpl implements NotificationsPresenter {
    /**
     * Used by hideCompany, which sends it the company id.
     */
    public final NotificationDeleteUseCase hideCompanyUseCase;
    /**
     * Used by deleteNotification, which sends it the notification id.
     */
    public final NotificationStatusRequest deleteUseCase;
    public final ItemBalanceUseCase settingUseCase;
    public final NotificationListUseCase notificationsUseCase;
    public final Navigator navigator;
    /**
     * The next page to request; it starts at 1 and only moves forward after a page arrives without
     * an error flag.
     */
    public int page;
    /**
     * The divisor loadMoreIfNeeded uses; it is 10 until a successful response supplies its own
     * page size.
     */
    public int pageSize = 10;
    public final NotificationsView view;

    public NotificationsPresenterImpl(NotificationsView notificationsView, PreferencesCleaner cleaner, Navigator navigator, NotificationListUseCase notificationsUseCase, NotificationDeleteUseCase hideCompanyUseCase, NotificationStatusRequest deleteUseCase, ItemBalanceUseCase settingUseCase) {

        this.view = notificationsView;
        this.navigator = navigator;
        this.notificationsUseCase = notificationsUseCase;
        this.hideCompanyUseCase = hideCompanyUseCase;
        this.deleteUseCase = deleteUseCase;
        this.settingUseCase = settingUseCase;
        this.page = 1;
    }

    public final void loadNextPage() {
        try {
            // The first page shows the full-screen progress, and later pages show the load-more
            // indicator instead.
            if (page == 1) {
                view.showProgress();
            } else {
                view.showLoadingMore();
            }
            NotificationListUseCase useCase = this.notificationsUseCase;
            EmptySubscriber<PagedList> listObserver = new EmptySubscriber<PagedList>() {
                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "exception");
                    NotificationsPresenterImpl.this.view.hideError();
                    NotificationsPresenterImpl.this.view.hideLoadingMore();
                    // Only Exception instances reach the error display; other throwables just
                    // clear the indicators.
                    if (e instanceof Exception) {
                        NotificationsPresenterImpl.this.view.showError(new ErrorResult((Exception) e), false);
                    }
                }

                @Override
                public void onNext(PagedList pagedList) {
                    Intrinsics.checkNotNullParameter(pagedList, "notificationList");
                    NotificationsPresenterImpl.this.view.hideError();
                    NotificationsPresenterImpl.this.view.hideLoadingMore();
                    // This runs for every response that reaches onNext, whether or not it carries
                    // an error flag.
                    AppConfig.getInstance().setEnabled(false);
                    // On success, pageSize is updated before the items are appended and page is
                    // advanced. An error response shows the empty state and leaves page unchanged,
                    // so the next load asks for the same page again.
                    if (!pagedList.getHasError()) {
                        NotificationsPresenterImpl.this.pageSize = pagedList.getPageSize();
                        NotificationsView listView = NotificationsPresenterImpl.this.view;
                        List<PagedList.ItemSummary> data = pagedList.getData();
                        Intrinsics.checkNotNullExpressionValue(data, "notificationList.data");
                        listView.appendNotifications(data);
                        NotificationsPresenterImpl.this.page++;
                    } else {
                        NotificationsPresenterImpl.this.view.showNoData();
                    }
                }
            };
            JSONObject params = new JSONObject();
            params.put("page", NotificationsPresenterImpl.this.page);
            // The request always asks for "10" as a string; the pageSize field is never sent.
            params.put("pageSize", "10");
            useCase.executeWith(listObserver, new NotificationListUseCase.NotificationListRequest(params.toString()));
        } catch (Throwable throwable) {
            // JSONException from put is checked; sneakyThrow rethrows it unchanged without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void deleteNotification(PagedList.ItemSummary notificationModel, int position) {
        try {
            // The id sent to the server is the item's startIndex.
            int id = notificationModel.startIndex;
            BaseUseCase useCase = this.deleteUseCase;
            BaseResponseObserver baseResponseObserver = new BaseResponseObserver();
            JSONObject params = new JSONObject();
            params.put("notification_id", id);
            useCase.executeWith(baseResponseObserver, new NotificationStatusRequest.NotificationStatusParams(params.toString()));
            // The view removes the item at once, whatever the server answers; the response goes
            // only to BaseResponseObserver.
            this.view.onNotificationDeleted(this.navigator, notificationModel, position);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void loadNotifications() {
        // The load continues from the current page; page is not reset to 1 here.
        loadNextPage();
    }

    @Override
    public void hideCompany(int companyId, int position) {
        this.view.showProgress();
        NotificationDeleteUseCase hideCompanyUseCase = this.hideCompanyUseCase;
        EmptySubscriber<BaseResponse> hideObserver = new EmptySubscriber<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
                NotificationsPresenterImpl.this.view.hideError();
                // An error response shows the server message in a snackbar; otherwise the row at
                // position is removed.
                if (baseResponse.getHasError()) {
                    NotificationsPresenterImpl.this.view.showSnackbar(baseResponse.getMessage());
                } else {
                    NotificationsPresenterImpl.this.view.onCompanyHidden(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "exception");
                NotificationsPresenterImpl.this.view.hideError();
                if (e instanceof Exception) {
                    NotificationsPresenterImpl.this.view.showError(new ErrorResult((Exception) e), false);
                }
            }
        };
        // The company id is sent as its decimal string, for example 42 becomes "42".
        hideCompanyUseCase.executeWith(hideObserver, new NotificationDeleteUseCase.NotificationDeleteRequest(String.valueOf(companyId)));
    }

    @Override
    public void loadMoreIfNeeded(Boolean isLoading, Integer itemCount, int pendingCount) {
        // A load needs an idle adapter, at least two items and a pending count that is a multiple
        // of pageSize. With pageSize 10, a pending count of 20 loads and 15 does not; a null count
        // or flag never loads.
        if (itemCount != null && isLoading != null && !isLoading.booleanValue() && itemCount.intValue() > 1 && pendingCount % pageSize == 0) {

            loadNextPage();
        }
    }

    @Override
    public void updateSetting(PagedList.ItemSummary cartItem, int position) {
        try {
            this.view.showProgress();
            BaseUseCase useCase = this.settingUseCase;
            EmptySubscriber<BaseResponse> settingObserver = new EmptySubscriber<BaseResponse>() {
                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "exception");
                    NotificationsPresenterImpl.this.view.hideError();
                    if (e instanceof Exception) {
                        NotificationsPresenterImpl.this.view.showError(new ErrorResult((Exception) e), false);
                    }
                }


                @Override
                public void onNext(BaseResponse baseResponse) {
                    Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");

                    NotificationsPresenterImpl.this.view.hideError();
                    if (baseResponse.getHasError()) {
                        NotificationsPresenterImpl.this.view.showSnackbar(baseResponse.getMessage());
                    } else {
                        // Only a response without an error flag passes the item to revertSetting;
                        // an error response shows the server message instead.
                        NotificationsPresenterImpl.this.view.revertSetting(cartItem);
                    }
                }

            };
            JSONObject params = new JSONObject();

            // notification_id comes from endIndex and company_id from total.
            params.put("notification_id", cartItem.endIndex);
            int i = 1;
            // Rank 1 gives i = 1 and any other rank gives 0, so setting_value is sent as 0 for
            // rank 1 and 1 otherwise.
            if (cartItem.rank != 1) {
                i = 0;
            }
            // Toggle the current setting value
            params.put("setting_value", i ^ 1);
            params.put("company_id", cartItem.total);
            useCase.executeWith(settingObserver, new ItemBalanceUseCase.ItemBalanceRequest(params.toString()));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void openSettings(Context context) {
        // A null navigator throws NullPointerException here, although the settings screen is
        // started directly with an Intent.
        Objects.requireNonNull(navigator);
        context.startActivity(new Intent(context, NotificationSettingsActivity.class));
    }

    @Override
    public void destroy() {
        // Each use case is unsubscribed so no callback reaches the view after the screen is gone.
        notificationsUseCase.unsubscribe();
        hideCompanyUseCase.unsubscribe();
        settingUseCase.unsubscribe();
        deleteUseCase.unsubscribe();
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
