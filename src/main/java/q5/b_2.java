package q5;

import com.google.android.play.core.tasks.OnSuccessListener;

/** Minified name of the Play Core OnSuccessListener: c = onSuccess. */
public interface b_2 extends OnSuccessListener<Object> {
    void c(Object result);

    @Override
    default void onSuccess(Object result) {
        c(result);
    }
}
