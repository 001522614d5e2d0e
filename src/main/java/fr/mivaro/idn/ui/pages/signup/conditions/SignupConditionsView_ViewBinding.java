/*
 * Looks up the two checkboxes and the button, casts them and stores them in SignupConditionsView's
 * fields. It also sends taps on the help link to onClickHelpLink through a debouncing listener.
 * Each lookup throws when the id is missing or the view has another type, and the message names
 * the field or method; unbind clears nothing.
 */
package fr.mivaro.idn.ui.pages.signup.conditions;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.Checkbox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupConditionsView_ViewBinding implements Unbinder {
    public SignupConditionsView_ViewBinding(final SignupConditionsView target, View source) {
        View view;
        target.checkbox1 = Utils.castView(Utils.findRequiredView(source, 2131361981, "field 'checkbox1'"), 2131361981, "field 'checkbox1'", Checkbox.class);
        target.checkbox2 = Utils.castView(Utils.findRequiredView(source, 2131361982, "field 'checkbox2'"), 2131361982, "field 'checkbox2'", Checkbox.class);
        target.button = Utils.castView(Utils.findRequiredView(source, 2131361949, "field 'button'"), 2131361949, "field 'button'", Button.class);
        // The help link is bound only as a click target and is never stored in a field of the
        // view.
        view = Utils.findRequiredView(source, 2131362754, "method 'onClickHelpLink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickHelpLink();
            }
        });
    }
    @Override
    public void unbind() {
    }
}
