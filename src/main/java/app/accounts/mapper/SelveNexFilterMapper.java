package app.accounts.mapper;

import reactive.core.Scheduler;

/** The scheduler the accounts payable filter reads its saved selection on (background I/O). */
public final class SelveNexFilterMapper {
    public static final Scheduler BACKGROUND = schedulers.RxSchedulers.io();

    private SelveNexFilterMapper() {
    }
}
