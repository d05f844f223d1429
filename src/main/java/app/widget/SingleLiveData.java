package app.widget;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.p_2;

import app.remote.ApiTask;
import app.util2.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveData<T> extends p_2<T> {
    public static final int INITIAL_VERSION = 0;
    /**
     * Starts false; it is set before the value reaches super.setValue.
     */
    public final AtomicBoolean pendingFlag = new AtomicBoolean(false);

    /** p_2's e comes here too; its i, onNext and post, like the screens' value, set through setValue. */
    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // This only warns; the observer is still registered, wrapped in an ApiTask with this
        // instance.
        if (c > 0) {
            Logger.warn("SingleLiveData", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new ApiTask(this, observer));
    }

    @Override
    public void setValue(T value) {
        // The flag is set before delegating, so it is already true while super.setValue runs.
        this.pendingFlag.set(true);
        super.setValue(value);
    }
}
