/*
 * Binds the tertiary header's title text and end button onto its fields.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HeaderTertiary_ViewBinding implements Unbinder {
    public HeaderTertiary_ViewBinding(HeaderTertiary headerTertiary, View view) {
        // Each lookup throws if the id is missing, or if the view found cannot be cast to the
        // requested class.
        headerTertiary.titleView = Utils.castView(Utils.findRequiredView(view, 2131362681, "field 'titleView'"), 2131362681, "field 'titleView'", TextView.class);
        headerTertiary.endButton = Utils.castView(Utils.findRequiredView(view, 2131362110, "field 'endButton'"), 2131362110, "field 'endButton'", ImageButton.class);
    }

    public void unbind() {
    }
}
