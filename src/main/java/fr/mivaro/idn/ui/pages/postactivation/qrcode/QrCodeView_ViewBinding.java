/*
 * Assigns QrCodeView's two fields from views found under source, throwing an exception that names
 * the field if either id is missing.
 */
package fr.mivaro.idn.ui.pages.postactivation.qrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class QrCodeView_ViewBinding implements Unbinder {
  public QrCodeView_ViewBinding(final QrCodeView target, final View source) {
    // Only the image view is cast; userDetailsContainer is kept as a plain View, so any view type
    // is accepted for it.
    target.qrCodeView = Utils.castView(Utils.findRequiredView(source, R.id.qr_code_view, "field 'qrCodeView'"), R.id.qr_code_view, "field 'qrCodeView'", ImageView.class);
    target.userDetailsContainer = Utils.findRequiredView(source, R.id.user_details_container, "field 'userDetailsContainer'");
  }

    @Override
    public void unbind() {
    }
}
