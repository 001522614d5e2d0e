/*
 * Binds the later button field and wires it to onClickButton2, and wires the update button to
 * onClickButton1.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateAppDialog_ViewBinding implements Unbinder {

    public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View view) {

        // One lookup serves both the field and the handler; the dialog's constructor reads this
        // field right after binding to set its visibility.
        View viewToFound1 = Utils.findRequiredView(view, R.id.later, "field 'laterButton' and method 'onClickButton2'");
        target.laterButton = Utils.castView(viewToFound1, R.id.later, "field 'laterButton'", Button.class);
        viewToFound1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton2();
            }
        });

        // A missing view throws with onClickButton1 named. Clicks on both buttons go through
        // debounced listeners.
        View viewToFound2 = Utils.findRequiredView(view, 2131361950, "method 'onClickButton1'");
        viewToFound2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton1();
            }
        });

    }

    /**
     * Nothing to release.
     */
    @Override
    public void unbind() {
    }
}
