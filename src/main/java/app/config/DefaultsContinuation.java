package app.config;

import com.google.android.gms.tasks.b_2;
import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.d_2;

/**
 * Ends the task that stores the Remote Config defaults with no result.
 */
public final class DefaultsContinuation implements b_2<com.google.firebase.remoteconfig.internal.b_2, Void> {
    public static final DefaultsContinuation INSTANCE = new DefaultsContinuation();

    @Override
    public c_2<Void> h(com.google.firebase.remoteconfig.internal.b_2 container) {
        return d_2.e(null);
    }
}
