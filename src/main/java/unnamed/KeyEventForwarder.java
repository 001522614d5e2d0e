/*
 * Passes each unhandled key event to the owner's a() and returns its result, without looking at
 * the view or the event.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventForwarder implements View.OnUnhandledKeyEventListener {

    public final cy2.q owner;

    public KeyEventForwarder(cy2.q listener) {
        this.owner = listener;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        return this.owner.a();
    }
}
