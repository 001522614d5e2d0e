/*
 * Binds a Boolean view tag under tag_screen_reader_focusable: c writes the value and b reads it,
 * both through cy2.l, while f returns the negation of a applied to two values.
 */
package unnamed;

import android.view.View;

import com.atinternet.tracker.R;

public final class ScreenReaderFocusableTag extends cy2.b {
    public ScreenReaderFocusableTag() {
        super(R.id.tag_screen_reader_focusable, Boolean.class, 0, 28);
    }

    @Override
    public final void c(View view, Object obj) {
        cy2.l.i(view, (Boolean) obj);
    }

    @Override
    public final Object b(View view) {
        return cy2.l.d(view);
    }

    @Override
    public final boolean f(Object obj, Object obj2) {
        return !((cy2.b) null).a((Boolean) obj, (Boolean) obj2);
    }
}
