/*
 * Connects QrCodeFragment to views found under the given source view. It assigns qrCodeIntroView
 * and attaches debounced click listeners that pass help_button and info_button taps to the
 * fragment's two handlers.
 */
package fr.mivaro.idn.ui.pages.postactivation.qrcode;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.QrCodeIntroView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QrCodeFragment_ViewBinding implements Unbinder {
  public QrCodeFragment_ViewBinding(final QrCodeFragment target, final View source) {
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // QrCodeIntroView; the quoted string names the field in that error.
    target.qrCodeIntroView = Utils.castView(Utils.findRequiredView(source, R.id.qr_code_intro_view, "field 'qrCodeIntroView'"), R.id.qr_code_intro_view, "field 'qrCodeIntroView'", QrCodeIntroView.class);
    // Each listener captures target, so every tap calls the same fragment instance that was bound.
    Utils.findRequiredView(source, R.id.help_button, "method 'onHelpClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onHelpClicked();
      }
    });
    Utils.findRequiredView(source, R.id.info_button, "method 'onInfoClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onInfoClick();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
