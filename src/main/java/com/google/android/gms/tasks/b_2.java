package com.google.android.gms.tasks;

/** Minified name of SuccessContinuation: h = then, answering with a c_2. */
public interface b_2<T, R> extends SuccessContinuation<T, R> {
    c_2<R> h(T result) throws Exception;

    @Override
    default Task<R> then(T result) throws Exception {
        return h(result).task;
    }
}
