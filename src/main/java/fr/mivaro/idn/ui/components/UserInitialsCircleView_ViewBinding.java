/*
 * Fills the text view field of UserInitialsCircleView from the source view, and
 * ButterKnife.bind(this, this) in that view's initView runs this constructor.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class UserInitialsCircleView_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public UserInitialsCircleView_ViewBinding(UserInitialsCircleView target, View source) {
        // The raw id matches the one in the field's BindView annotation.
        target.textView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362681, "field 'textView'"), 2131362681, "field 'textView'", TextView.class);
    }
}
