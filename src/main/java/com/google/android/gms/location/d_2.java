package com.google.android.gms.location;

import location.internal.RemoteServiceStub;

/** Minified name of the binder stub base of the location callback (com.google.android.gms.location.ILocationCallback). */
public abstract class d_2 extends RemoteServiceStub {
    public static final int a = 0;

    public d_2() {
        super("com.google.android.gms.location.ILocationCallback");
    }
}
