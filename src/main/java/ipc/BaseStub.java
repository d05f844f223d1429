package ipc;

/** Service side of a Play-services binder interface: the served GMS stub base. */
public class BaseStub extends com.google.android.gms.internal.common.zzb {
    public BaseStub(String descriptor) {
        super(descriptor);
    }
}
