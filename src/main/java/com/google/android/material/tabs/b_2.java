package com.google.android.material.tabs;

/**
 * Holder of the callback type b_3 that app.galsanex.CallbackAdapter declares. Nothing in the app
 * calls CallbackAdapter through it, so it declares no method.
 */
public final class b_2 {

    private b_2() {
    }

    public interface b_3 {
    }
}
