/*
 * Binder interface whose Stub base registers the interface descriptor and turns an IBinder into an
 * IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    static abstract class Stub extends BinderBase implements IObjectWrapper {
        public Stub() {
            // Passes the descriptor and 1 to BinderBase.
            super("com.google.android.gms.dynamic.IObjectWrapper", 1);
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            // A null binder gives null rather than a proxy.
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A same-process binder returns its local object directly; any other binder is wrapped
            // in an ObjectWrapperProxy.
            if (localInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) localInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }

}
