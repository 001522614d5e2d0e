/*
 * Binds idScanOverlayHints from the source view and sends clicks on btn_authorize_camera to
 * onAuthorizeCameraClick through a debouncing listener. The button itself is not stored in any
 * field.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idscanpermission;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdScanOverlayHints;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdScanPermissionFragment_ViewBinding implements Unbinder {
  public IdScanPermissionFragment_ViewBinding(final IdScanPermissionFragment target, View source) {
    View view;
    target.idScanOverlayHints = Utils.castView(Utils.findRequiredView(source, R.id.idScanOverlayHints, "field 'idScanOverlayHints'"), R.id.idScanOverlayHints, "field 'idScanOverlayHints'", IdScanOverlayHints.class);
    // If the button id is missing, binding fails with a message that names the method.
    view = Utils.findRequiredView(source, R.id.btn_authorize_camera, "method 'onAuthorizeCameraClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthorizeCameraClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
