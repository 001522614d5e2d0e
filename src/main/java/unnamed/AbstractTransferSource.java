/*
 * Base for transfer sources that sends transfer events to every registered listener, telling each
 * one whether the source is a network transfer. notifyTransferStarted stores the DataSpec that the
 * bytes-transferred and transfer-ended callbacks then pass on, and notifyTransferEnded clears it.
 * Those two calls are therefore expected between a start and its end; outside that window
 * listeners receive a null DataSpec.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class AbstractTransferSource
    implements TransferSource {

    /**
     * Kept equal to the list size by addListener, and the notify loops iterate up to this count.
     */
    public int listenerCount;
    public DataSpec dataSpec;
    public final boolean isNetwork;
    public final ArrayList<TransferListener> listeners;

    public AbstractTransferSource(boolean networkTransfer) {
        isNetwork = networkTransfer;
        listeners = new ArrayList<>(1);
    }

    @Override
    public final void addListener(TransferListener listener) {
        // Throws NullPointerException for a null listener before anything is added; a listener
        // equal to one already present is skipped and not counted twice.
        listener.getClass();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listenerCount++;
        }
    }

    public final void notifyBytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = this.dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onBytesTransferred(dataSpec, isNetwork, bytesTransferred);
        }
    }

    public final void notifyTransferEnded() {
        DataSpec dataSpec = this.dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferEnded(dataSpec, isNetwork);
        }
        this.dataSpec = null;
    }

    public final void notifyTransferAborted(DataSpec dataSpec) {
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferAborted();
        }
    }

    public final void notifyTransferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        for (int i = 0; i < listenerCount; i++) {
            listeners.get(i).onTransferStarted(dataSpec, isNetwork);
        }
    }

    @Override
    public Map getResponseHeaders() {
        return Collections.emptyMap();
    }
}
