package app.widget;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;

import app.remote.ApiTask;
import app.util2.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import p.Intrinsics;

public final class SingleLiveData<T> extends p_2<T> {
    public static final int INITIAL_VERSION = 0;
    /**
     * Starts false; it is set before the value reaches super.i.
     */
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    @Override
    public void e(LifecycleOwner owner, q_2<? super T> observer) {
        Intrinsics.l(owner, "owner");
        // This only warns; the observer is still registered, wrapped in an ApiTask with this
        // instance.
        if (c > 0) {
            Logger.warn("SingleLiveData", "Multiple observers registered but only one will be notified of changes.");
        }
        super.e(owner, new ApiTask(this, observer));
    }

    @Override
    public void i(T value) {
        // The flag is set before delegating, so it is already true while super.i runs.
        this.pendingFlag.set(true);
        super.i(value);
    }
}
