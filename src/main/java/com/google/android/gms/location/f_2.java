package com.google.android.gms.location;

import location.internal.RemoteServiceStub;

/** Minified name of the binder stub base of the location-availability listener (com.google.android.gms.location.ILocationAvailabilityListener). */
public abstract class f_2 extends RemoteServiceStub {
    public static final int a = 0;

    public f_2() {
        super("com.google.android.gms.location.ILocationAvailabilityListener");
    }
}
