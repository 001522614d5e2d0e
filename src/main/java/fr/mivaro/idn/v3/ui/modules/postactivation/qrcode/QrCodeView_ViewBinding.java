/*
 * Fills QrCodeView's image view and container fields by id from the given tree. Both are required,
 * so a missing id, or an image id that is not an ImageView, throws at bind time.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.qrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class QrCodeView_ViewBinding implements Unbinder {
  public QrCodeView_ViewBinding(QrCodeView target, View source) {
    target.qrCodeView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'qrCodeView'", ImageView.class);
    target.userDetailsContainer = Utils.findRequiredView(source, R.id.qrCodeContainer, "field 'userDetailsContainer'");
  }

  @Override
  public void unbind() {
  }
}
