/*
 * Binds the dialog's four views into its public fields and wires the close handler, looking each
 * view up in the given root view. Each lookup throws an exception naming the field or method when
 * the view is absent or of another type, so the layout and the fields must stay in step.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import fr.mivaro.idn.ui.components.HeaderTertiary;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaPosteDataCollectionDialog_ViewBinding implements Unbinder {

    public LaPosteDataCollectionDialog_ViewBinding(final LaPosteDataCollectionDialog target, View view) {

        target.headerTertiary = Utils.castView(Utils.findRequiredView(view, R.id.header_tertiary, "field 'headerTertiary'"), R.id.header_tertiary, "field 'headerTertiary'", HeaderTertiary.class);
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(view, R.id.nested_scroll_view, "field 'nestedScrollView'"), R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
        target.textView = Utils.castView(Utils.findRequiredView(view, R.id.text_view, "field 'textView'"), R.id.text_view, "field 'textView'", TextView.class);
        target.titleView = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);

        // The debounced listener drops further clicks until a re-enable posted to the main thread
        // runs, so a double tap closes the dialog once.
        Utils.findRequiredView(view, 2131362110, "method 'onClickHeaderCloseButton'").setOnClickListener(
                new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClickHeaderCloseButton();
                }
            });

    }

    /**
     * Releases nothing: the fields and the listener set above stay in place.
     */
    @Override
    public void unbind() {
    }
}
