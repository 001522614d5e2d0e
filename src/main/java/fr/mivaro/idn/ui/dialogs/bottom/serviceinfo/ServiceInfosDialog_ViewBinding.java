/*
 * Binds the service dialog's text, logo and link fields, and routes clicks on the link to its
 * access handler.
 */
package fr.mivaro.idn.ui.dialogs.bottom.serviceinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Link;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceInfosDialog_ViewBinding implements Unbinder {
    public ServiceInfosDialog_ViewBinding(final ServiceInfosDialog dialog, View view) {
        dialog.advantageTextView = Utils.castView(Utils.findRequiredView(view, R.id.advantageText, "field 'advantageTextView'"), R.id.advantageText, "field 'advantageTextView'", TextView.class);
        dialog.serviceLogoView = Utils.castView(Utils.findRequiredView(view, R.id.serviceLogo, "field 'serviceLogoView'"), R.id.serviceLogo, "field 'serviceLogoView'", ImageView.class);
        // One required lookup serves both the field and the click listener. The description names
        // both, so a missing id reports every binding that depended on it.
        View buttonView = Utils.findRequiredView(view, R.id.validation_button, "field 'button' and method 'onClickAccessWebsite'");
        dialog.button = Utils.castView(buttonView, R.id.validation_button, "field 'button'", Link.class);
        // Debouncing drops repeat taps that arrive before the first is dispatched, which keeps a
        // quick double tap from opening the URL twice.
        buttonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.onClickAccessWebsite();
            }
        });
    }

    /**
     * Nothing is cleared here: the fields and the listener stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
