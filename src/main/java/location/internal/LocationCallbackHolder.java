/*
 * Transport for location callbacks; ListenerRegistry.clearAll removes each one through
 * updateLocationRequest.
 */
package location.internal;

public final class LocationCallbackHolder extends com.google.android.gms.location.d_2 {
}
