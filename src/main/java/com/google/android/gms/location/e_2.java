package com.google.android.gms.location;

import location.internal.RemoteServiceStub;

/** Minified name of the binder stub base of the location listener (com.google.android.gms.location.ILocationListener). */
public abstract class e_2 extends RemoteServiceStub {
    public static final int a = 0;

    public e_2() {
        super("com.google.android.gms.location.ILocationListener");
    }
}
