// Stand-in for the kennyc BottomSheet library (not served by any registry here): the sheet under
// its minified name, with its builder c_2.
package com.kennyc.bottomsheet;

import android.content.Context;

public class a_2 extends BottomSheet {
    protected a_2(Builder builder) {
        super(builder);
    }

    public static class c_2 extends Builder {
        public c_2(Context context, int style) {
            super(context, style);
        }

        @Override
        protected BottomSheet create() {
            return new a_2(this);
        }
    }
}
