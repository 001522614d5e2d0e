/*
 * Android IInterface declaring one call, sendRequest, that takes two argument objects.
 */
package unnamed;

import android.os.IInterface;

public interface ICallbackService extends IInterface {
    void sendRequest(fg3 authInfo, as0 result);
}
