/*
 * Handles the result of loading the order filter options for OrdersPresenter. On success it stores
 * the options and picks the empty or list view. It then copies the selected units and targets and
 * the default date range into the presenter's filter, and refreshes. On failure it clears the
 * shown error and reports the new one.
 */
package myorder;

import java.util.Objects;

import app.provider.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

import app.feed.Options;
import app.feed.Permissions;
import app.feed.ScheduleSlot;

import app.usecase.EmptySubscriber;

public final class OrderFilterObserver extends EmptySubscriber {
    public final OrdersPresenter presenter;

    public OrderFilterObserver(OrdersPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public void onError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.presenter.view.hideError();
        // Only Exception subclasses are reported, so any other Throwable leaves the screen with
        // its error hidden and nothing new shown.
        if (exception instanceof Exception) {
            this.presenter.view.showError(new ErrorResult((Exception) exception), false);
        }
    }

    @Override
    public void onSuccess(Object result) {
        Options orderFilter = (Options) result;
        Intrinsics.checkNotNullParameter(orderFilter, "orderFilter");
        this.presenter.view.hideError();
        OrdersPresenter ordersPresenter = this.presenter;
        Objects.requireNonNull(ordersPresenter);
        ordersPresenter.view.showFilterSheet();
        // Channels are emptied before the options are stored, so options never keeps them.
        orderFilter.channels.clear();
        ordersPresenter.options = orderFilter;
        Permissions permissions = orderFilter.access;
        // A missing access object counts as no create permission, so the order list is shown.
        if (permissions == null ? false : permissions.isCreatePermission()) {
            ordersPresenter.view.showEmptyView();
        } else {
            ordersPresenter.view.showOrderList();
        }
        ordersPresenter.filter.openOrders = ordersPresenter.paramEncoder.mapSelected(orderFilter.units);
        ordersPresenter.filter.allOrders = ordersPresenter.paramEncoder.mapSelected(orderFilter.targets);
        Iterable<ScheduleSlot> iterable = orderFilter.schedules;
        Intrinsics.checkNotNullExpressionValue(iterable, "orderFilter.dates");
        // first date marked as default, if any
        ScheduleSlot scheduleSlot = null;
        for (ScheduleSlot next : iterable) {
            if (next.isDefault()) {
                scheduleSlot = next;
                break;
            }
        }
        // With no default slot, the previous index and dates are kept.
        if (scheduleSlot != null) {
            ordersPresenter.filter.selectedIndex = scheduleSlot.getId();
            ordersPresenter.filter.startDate = scheduleSlot.getStart();
            ordersPresenter.filter.endDate = scheduleSlot.getEnd();
        }
        // refresh runs last so that it sees the options, lists and dates set above.
        ordersPresenter.refresh();
    }
}
