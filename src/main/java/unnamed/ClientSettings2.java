/*
 * Binder interface with one remote call, getAccount; Stub fixes that call's transaction code at 0.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface ClientSettings2 extends IInterface {
    Account getAccount() throws RemoteException;

    abstract class Stub extends BinderBase implements ClientSettings2 {
        public static final int TRANSACTION_getAccount = 0;

        protected Stub() {
            super(null, 0);
        }
    }
}
