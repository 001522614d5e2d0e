/*
 * Binds a TextWithHeader by finding its header and body text views in the source view and
 * assigning them to the target.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class TextWithHeader_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public TextWithHeader_ViewBinding(TextWithHeader target, View source) {
        target.headerView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, fr.mivaro.idn.R.id.header, "field 'headerView'"), fr.mivaro.idn.R.id.header, "field 'headerView'", TextView.class);
        // The body id comes from the imported R class, and the header id comes from the package's
        // own R written out in full.
        target.textView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
    }
}
