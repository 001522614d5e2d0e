/*
 * Fills IdScanView's view fields from the source view and wires up its manual capture target. Each
 * field is found by id and cast to its declared type, so a missing id or the wrong widget type
 * fails at bind time. The manualClickTarget view is stored as manualScanBtn and also receives a
 * debouncing listener that calls onManualClick. The listener, side, SDK and configuration fields
 * are not touched here.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idscan;

import android.view.TextureView;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.IdScanOverlayHints;
import fr.mivaro.idn.ui.components.IdScanOverlayScan;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdScanView_ViewBinding implements Unbinder {

  public IdScanView_ViewBinding(final IdScanView target, View source) {
    View view;
    target.textureView = Utils.castView(Utils.findRequiredView(source, R.id.textureView, "field 'textureView'"), R.id.textureView, "field 'textureView'", TextureView.class);
    target.idScanOverlayScan = Utils.castView(Utils.findRequiredView(source, R.id.idScanOverlayScan, "field 'idScanOverlayScan'"), R.id.idScanOverlayScan, "field 'idScanOverlayScan'", IdScanOverlayScan.class);
    target.idScanOverlayHints = Utils.castView(Utils.findRequiredView(source, R.id.idScanOverlayHints, "field 'idScanOverlayHints'"), R.id.idScanOverlayHints, "field 'idScanOverlayHints'", IdScanOverlayHints.class);
    // The single lookup serves both the field and the click method, which is why its error
    // description names both.
    view = Utils.findRequiredView(source, R.id.manualClickTarget, "field 'manualScanBtn' and method 'onManualClick'");
    target.manualScanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClick();
      }
    });
    target.manualScanTooltip = Utils.castView(Utils.findRequiredView(source, R.id.manualScanTooltip, "field 'manualScanTooltip'"), R.id.manualScanTooltip, "field 'manualScanTooltip'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
