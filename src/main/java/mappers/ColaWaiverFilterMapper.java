package mappers;

import reactive.core.Scheduler;

/**
 * Constants the report flows use: MAPPER hands each value on unchanged (as ff.SelveNexFilterMapper
 * does), io (also scheduler) is the background scheduler saved filter selections are read on.
 */
public final class ColaWaiverFilterMapper {
    @SuppressWarnings("rawtypes")
    public static final pe.c_2 MAPPER = ff.SelveNexFilterMapper.MAPPER;
    public static final Scheduler io = schedulers.RxSchedulers.io();
    /** The same background scheduler, under the name the COLA filter reads it by. */
    public static final Scheduler scheduler = io;

    private ColaWaiverFilterMapper() {
    }
}
