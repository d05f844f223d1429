package androidx.lifecycle;

import android.app.Application;

/**
 * AndroidViewModel under its minified name (a = onCleared).
 */
public class a_2 extends AndroidViewModel {

    public a_2(Application application) {
        super(application);
    }

    public void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}
