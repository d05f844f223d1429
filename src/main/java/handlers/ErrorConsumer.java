package handlers;

import app.util2.Logger;
import io.reactivex.functions.Consumer;

/** Logs a failed background read; nothing else depends on it. */
public final class ErrorConsumer implements Consumer<Throwable> {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public void accept(Throwable throwable) {
        Logger.error("ErrorConsumer", String.valueOf(throwable));
    }
}
