/*
 * Finds the icon and text views of a Message layout by the shared R.id.icon and R.id.text IDs and
 * stores them on the message as ImageView and TextView. unbind does nothing, so the fields keep
 * their views.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.Utils;

public class Message_ViewBinding implements Unbinder {
    public Message_ViewBinding(Message message, View view) {
        message.iconView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.icon, "field 'iconView'"), R.id.icon, "field 'iconView'", ImageView.class);
        message.textView = Utils.findRequiredViewAsType(Utils.findRequiredView(view, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
