/*
 * Signals a failed server connection by handing a new ServerConnectionException to the given
 * emitter; emitConnectionError does so through onError on an ApiObservable emitter.
 */
package app.cache;

import com.talbelix.data.exception.ServerConnectionException;

import reactive.create.ApiObservable;

public final class ConnectionErrors {
    public static void emitConnectionError(ApiObservable.CreateEmitter emitter) {
        emitter.onError(new ServerConnectionException());
    }

    /** The same for the single-value emitters. */
    public static void emit(we.b_2.a_2 emitter) {
        emitter.d(new ServerConnectionException());
    }
}
