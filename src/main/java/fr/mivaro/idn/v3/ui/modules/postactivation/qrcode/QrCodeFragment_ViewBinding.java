/*
 * Connects a QrCodeFragment to a view tree: it stores the intro panel found by id in the
 * fragment's field and puts click listeners on the help link and info icon that call onHelpClicked
 * and onInfoClick. Every lookup is required, so a layout missing any of these ids fails when
 * binding rather than on a click.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.qrcode;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QrCodeFragment_ViewBinding implements Unbinder {
  public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
    target.qrCodeIntroView = Utils.findRequiredViewAsType(source, R.id.qrCodeIntroView, "field 'qrCodeIntroView'", QrCodeIntroView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.helpLink, "method 'onHelpClicked'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfo, "method 'onInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInfoClick();
      }
    });
  }

  /**
   * Nothing is released here; the field and listeners set in the constructor stay in place.
   */
  @Override
  public void unbind() {
  }
}
