/*
 * Binds the cell's underline and text views from the inflated layout. findRequiredView throws if
 * either id is missing, and castView throws if characterView is not a TextView.
 */
package fr.mivaro.idn.ui.components.input;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class CodeInputCharView_ViewBinding implements Unbinder {

    public CodeInputCharView_ViewBinding(CodeInputCharView target, View source) {
        target.lineView = Utils.findRequiredView(source, R.id.lineView, "field 'lineView'");
        target.characterView = Utils.castView(
                Utils.findRequiredView(source, R.id.characterView, "field 'characterView'"),
                R.id.characterView,
                "field 'characterView'",
                TextView.class
        );
    }

    @Override
    public void unbind() {
    }
}
