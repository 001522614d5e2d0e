package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * Binds the four indicator images of SecretCodeView by id, in order. Every lookup is required and
 * typed, so the layout must contain all four ids as ImageView instances for the bind to succeed.
 */
public class SecretCodeView_ViewBinding implements Unbinder {

    public SecretCodeView_ViewBinding(SecretCodeView target, View source) {
        target.ivDigit1 = Utils.findRequiredViewAsType(source, R.id.ivDigit1, "field 'ivDigit1'", ImageView.class);
        target.ivDigit2 = Utils.findRequiredViewAsType(source, R.id.ivDigit2, "field 'ivDigit2'", ImageView.class);
        target.ivDigit3 = Utils.findRequiredViewAsType(source, R.id.ivDigit3, "field 'ivDigit3'", ImageView.class);
        target.ivDigit4 = Utils.findRequiredViewAsType(source, R.id.ivDigit4, "field 'ivDigit4'", ImageView.class);
    }

    /**
     * Nothing to release, since no listeners are set.
     */
    @Override
    public void unbind() {

    }
}
