/*
 * Subclasses RecyclerView.h so that its a() override reads the int returned by the held adapter's
 * a() and passes it straight to the listener's setItemCount.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterDataObserver extends RecyclerView.h {
    public final ItemCountDisplay listener;
    public final RecyclerView.f adapter;

    public AdapterDataObserver(ItemCountDisplay listener, RecyclerView.f adapter) {
        super();
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        int count = this.adapter.a();
        listener.setItemCount(count);
    }
 }
