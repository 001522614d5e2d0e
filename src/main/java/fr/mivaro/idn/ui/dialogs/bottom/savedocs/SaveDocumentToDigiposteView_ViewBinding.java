/*
 * Fills the content view's fields from the inflated hierarchy and clears them again on unbind.
 */
package fr.mivaro.idn.ui.dialogs.bottom.savedocs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class SaveDocumentToDigiposteView_ViewBinding implements Unbinder {
    private SaveDocumentToDigiposteView target;

    public SaveDocumentToDigiposteView_ViewBinding(SaveDocumentToDigiposteView target, View source) {
        this.target = target;
        // Each lookup is required and throws if the id is absent. castView also throws if the
        // found view is not of the field's type, so a mismatched layout fails at bind time, not
        // later.
        View output = Utils.findRequiredView(source, R.id.message, "field \'messageView\'");
        target.messageView = Utils.castView(output, R.id.message, "field \'messageView\'", TextView.class);
        // These three fields are declared as plain View, so they are assigned without a cast.
        output = Utils.findRequiredView(source, 2131362433, "field \'onGoingBtn\'");
        target.onGoingBtn = output;
        output = Utils.findRequiredView(source, 2131362360, "field \'messageSucces\'");
        target.messageSucces = output;
        output = Utils.findRequiredView(source, 2131362359, "field \'messageError\'");
        target.messageError = output;
        output = Utils.findRequiredView(source, 2131361955, "field \'buttonSend\'");
        target.buttonSend = Utils.castView(output, 2131361955, "field \'buttonSend\'", Button.class);
        output = Utils.findRequiredView(source, 2131361953, "field \'buttonCancel\'");
        target.buttonCancel = Utils.castView(output, 2131361953, "field \'buttonCancel\'", Button.class);
    }

    @Override
    public void unbind() {
        // Nulls every bound field so the view no longer holds its children. Calling unbind twice
        // throws because target is already null.
        SaveDocumentToDigiposteView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.messageView = null;
        target.onGoingBtn = null;
        target.messageSucces = null;
        target.messageError = null;
        target.buttonSend = null;
        target.buttonCancel = null;
    }
}
