/*
 * Runs the base binding for the shared views, then reads the icon size in pixels from resources,
 * so iconSize is already set when the dialog's constructor sizes the icon.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.res.Resources;
import android.view.View;

public class AuthRequestExpiredErrorDialog_ViewBinding extends BaseAuthDialog_ViewBinding {

	public AuthRequestExpiredErrorDialog_ViewBinding(AuthRequestExpiredErrorDialog target, View source) {
		super(target, source);
		Resources res = source.getContext().getResources();
		target.iconSize = res.getDimensionPixelSize(2131165831);
	}

    @Override
    public void unbind() {
    }
}
