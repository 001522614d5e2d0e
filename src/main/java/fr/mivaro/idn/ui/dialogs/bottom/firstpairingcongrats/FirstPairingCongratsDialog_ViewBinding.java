/*
 * Binds titleView from the title id and routes debounced clicks on continueButton to
 * onContinueButtonClicked. The two ids come from different R classes: the title from the imported
 * one and the button from fr.mivaro.idn.R. Both must exist in the inflated layout, or
 * findRequiredView throws.
 */
package fr.mivaro.idn.ui.dialogs.bottom.firstpairingcongrats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstPairingCongratsDialog_ViewBinding implements Unbinder {
    public FirstPairingCongratsDialog_ViewBinding(final FirstPairingCongratsDialog target, View source) {
        View view;
        target.titleView = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
        view = Utils.findRequiredView(source, fr.mivaro.idn.R.id.continueButton, "method 'onContinueButtonClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinueButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
