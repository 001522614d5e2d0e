/*
 * Binds the title, message and button of the error dialog. It is also the superclass of the
 * unknown-error binding, which runs this constructor first.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;


public class SimpleBottomErrorDialog_ViewBinding implements Unbinder {

    public SimpleBottomErrorDialog_ViewBinding(final SimpleBottomErrorDialog target, View view) {

        target.titleView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        target.messageView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.message, "field 'messageView'"), R.id.message, "field 'messageView'", TextView.class);

        // One lookup serves both the button field and its click handler, which is why the
        // description names both if the view is missing.
        View buttonView = butterknife.internal.Utils.findRequiredView(view, R.id.button, "field 'button' and method 'onClickButton'");
        target.button = butterknife.internal.Utils.castView(buttonView, R.id.button, "field 'button'", Button.class);
        // Debounced: further clicks are ignored until the posted re-enable runs, so a double tap
        // does not fire the callback twice.
        buttonView.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClickButton();
                    }
                });

    }

    /**
     * Nothing is released.
     */
    @Override
    public void unbind() {
    }
}
