package fr.mivaro.idn.ui.dialogs.bottom.savedocs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import unnamed.ViewBindingUtils;

/**
 * Every field is required, and castView fails if a view is not of the expected type. onGoingBtn
 * and both message views stay plain Views, so any view type is accepted there.
 */
public class SaveDocumentToDigiposteView_ViewBinding implements Unbinder {
    public SaveDocumentToDigiposteView_ViewBinding(SaveDocumentToDigiposteView target, View source) {
        View output = ViewBindingUtils.findRequiredView(source, R.id.message, "field \'messageView\'");
        target.messageView = ViewBindingUtils.castView(output, R.id.message, "field \'messageView\'", TextView.class);
        output = ViewBindingUtils.findRequiredView(source, 2131362433, "field \'onGoingBtn\'");
        target.onGoingBtn = output;
        output = ViewBindingUtils.findRequiredView(source, 2131362360, "field \'messageSucces\'");
        target.messageSucces = output;
        output = ViewBindingUtils.findRequiredView(source, 2131362359, "field \'messageError\'");
        target.messageError = output;
        output = ViewBindingUtils.findRequiredView(source, 2131361955, "field \'buttonSend\'");
        target.buttonSend = ViewBindingUtils.castView(output, 2131361955, "field \'buttonSend\'", Button.class);
        output = ViewBindingUtils.findRequiredView(source, 2131361953, "field \'buttonCancel\'");
        target.buttonCancel = ViewBindingUtils.castView(output, 2131361953, "field \'buttonCancel\'", Button.class);
    }
}
