package i1;

import android.view.View;

/**
 * butterknife.internal.DebouncingOnClickListener under its minified name (a = doClick). Its
 * readable aliases override doClick itself.
 */
public abstract class b_2 extends butterknife.internal.DebouncingOnClickListener {

    public void a(View view) {
    }

    @Override
    public void doClick(View view) {
        a(view);
    }
}
