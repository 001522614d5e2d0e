/*
 * Binder interface exposing an enabled flag and a string value; both calls may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ValueService extends IInterface {
    boolean isEnabled() throws RemoteException;

    String getValue() throws RemoteException;
}
