package api;

import com.google.android.gms.common.api.internal.BaseImplementation;

/** Takes the result of a Play-services call: the served result holder. */
public interface ResultHolder<R> extends BaseImplementation.ResultHolder<R> {
}
