/*
 * Assigns a Message's icon image view and text view from the source view by id. Binding throws
 * when either is missing or has another type, and the empty unbind leaves both references in
 * place.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class Message_ViewBinding implements Unbinder {
  public Message_ViewBinding(Message target, View source) {
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

    @Override
    public void unbind() {
    }
}
