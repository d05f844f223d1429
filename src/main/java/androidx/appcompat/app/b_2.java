package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertDialog under its short name; the app builds its message dialogs with the nested builder.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * Builder whose parameters the callers also set directly: a = the parameters, a() = create,
     * b = message, c/d = negative button, e/f = positive button.
     */
    public static class a_2 {

        /** The dialog's parameters: k = cancelable, f = message, g/h = positive, i/j = negative. */
        public static final class AlertParams {
            public boolean k = true;
            public CharSequence f;
            public CharSequence g;
            public DialogInterface.OnClickListener h;
            public CharSequence i;
            public DialogInterface.OnClickListener j;
        }

        public final AlertParams a = new AlertParams();

        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 b(int messageId) {
            a.f = context.getText(messageId);
            return this;
        }

        public a_2 c(int textId, DialogInterface.OnClickListener listener) {
            return d(context.getText(textId), listener);
        }

        public a_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public a_2 e(int textId, DialogInterface.OnClickListener listener) {
            return f(context.getText(textId), listener);
        }

        public a_2 f(CharSequence text, DialogInterface.OnClickListener listener) {
            a.g = text;
            a.h = listener;
            return this;
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(context)
                    .setCancelable(a.k)
                    .setMessage(a.f)
                    .setPositiveButton(a.g, a.h)
                    .setNegativeButton(a.i, a.j)
                    .create();
        }
    }
}
