package app.handler;

import android.os.Handler;

/** Runs work on handler's thread; name labels it, invokeImmediately runs on-thread work at once. */
public final class HandlerWrapper extends BaseHandlerWrapper {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public HandlerWrapper(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }
}
