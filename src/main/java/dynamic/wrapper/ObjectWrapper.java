/*
 * Declares a Binder interface, with no methods of its own, under a fixed descriptor string, so an
 * object wrapper can be handed across processes. The stub is the local side. asInterface turns a
 * raw IBinder into an ObjectWrapper, giving back the in-process object when one exists and a proxy
 * otherwise.
 */
package dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BaseProxy;
import ipc.BaseStub;

public interface ObjectWrapper extends IInterface {
    class ObjectWrapperStub extends BaseStub implements ObjectWrapper {

        public static final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
            public ObjectWrapperProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * A null binder yields null instead of a proxy around nothing.
         */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if(iBinder == null) {
                return null;
            }
            // The lookup finds an implementation registered under the same descriptor in this
            // process, which avoids a Binder round trip.
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if(iInterface instanceof ObjectWrapper) {
                return (ObjectWrapper)iInterface;
            }
            // The proxy wraps the remote binder with the same descriptor, so both ends agree on
            // the interface token.
            return new ObjectWrapperProxy(iBinder);
        }
    }

}
