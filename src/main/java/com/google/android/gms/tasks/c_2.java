package com.google.android.gms.tasks;

/**
 * Minified name of Task as the app's callbacks receive it; hands on to the served Task
 * (n = isSuccessful, j = getResult, o = onSuccessTask).
 */
public class c_2<T> {
    public final Task<T> task;

    public c_2(Task<T> task) {
        this.task = task;
    }

    public boolean n() {
        return task.isSuccessful();
    }

    public T j() {
        return task.getResult();
    }

    public <R> c_2<R> o(b_2<T, R> continuation) {
        return new c_2<>(task.onSuccessTask(continuation));
    }
}
