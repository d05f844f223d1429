/*
 * Transport for availability listeners, kept in ListenerRegistry and removed by clearAll.
 */
package location.internal;

public final class LocationAvailabilityHolder extends com.google.android.gms.location.f_2 {
}
