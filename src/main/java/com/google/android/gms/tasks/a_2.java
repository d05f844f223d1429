package com.google.android.gms.tasks;

/** Minified name of Continuation: i = then, given the task as c_2. */
public interface a_2<T, R> extends Continuation<T, R> {
    R i(c_2<T> task) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception {
        return i(new c_2<>(task));
    }
}
