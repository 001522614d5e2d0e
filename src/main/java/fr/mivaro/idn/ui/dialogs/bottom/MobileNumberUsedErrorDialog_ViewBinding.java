/*
 * Connects the number text view and the acknowledgement button of the mobile-number dialog,
 * throwing when either is missing from the layout.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileNumberUsedErrorDialog_ViewBinding implements Unbinder {

    public MobileNumberUsedErrorDialog_ViewBinding(final MobileNumberUsedErrorDialog target, View view) {

        // castView throws if the view with this id is not a TextView.
        target.number = Utils.castView(Utils.findRequiredView(view, R.id.number, "field 'number'"), R.id.number, "field 'number'", TextView.class);

        // Repeat clicks are dropped until a re-enable posted to the main thread runs, so
        // onClickButton fires once per burst of taps.
        View buttonView = Utils.findRequiredView(view, R.id.button, "method 'onClickButton'");
        buttonView.setOnClickListener(
                new DebouncingOnClickListener() {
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
