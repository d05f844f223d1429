package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Minified name of Tasks: e = forResult, c = call; hands on to the served Tasks. */
public final class d_2 {
    private d_2() {
    }

    public static <T> c_2<T> e(T result) {
        return new c_2<>(Tasks.forResult(result));
    }

    public static <T> c_2<T> c(Executor executor, Callable<T> callable) {
        return new c_2<>(Tasks.call(executor, callable));
    }
}
