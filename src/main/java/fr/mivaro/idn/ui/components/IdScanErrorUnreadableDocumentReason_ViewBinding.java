/*
 * Binds the unreadable-document reason card's illustration and text views onto its fields.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class IdScanErrorUnreadableDocumentReason_ViewBinding implements Unbinder {
    public IdScanErrorUnreadableDocumentReason_ViewBinding(IdScanErrorUnreadableDocumentReason idScanErrorUnreadableDocumentReason, View view) {
        idScanErrorUnreadableDocumentReason.illustrationView = Utils.castView(Utils.findRequiredView(view, 2131362254, "field 'illustrationView'"), 2131362254, "field 'illustrationView'", ImageView.class);
        // The text id comes from the imported R class rather than a numeric literal, but it is
        // looked up and cast in the same way.
        idScanErrorUnreadableDocumentReason.textView = Utils.castView(Utils.findRequiredView(view, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
    }

    public void unbind() {
    }
}
