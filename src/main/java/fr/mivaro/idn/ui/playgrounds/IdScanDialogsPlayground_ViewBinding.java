/*
 * Routes six buttons of the ID scan dialogs screen to the matching handlers on the target; it
 * binds no fields. Each button is looked up in the given root view and must exist there, otherwise
 * the constructor throws with the handler's name in the message. unbind does nothing, so the
 * listeners stay attached.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdScanDialogsPlayground_ViewBinding implements Unbinder {
  public IdScanDialogsPlayground_ViewBinding(IdScanDialogsPlayground target, View source) {
    // Each debouncing listener drops rapid repeat taps, so a quick double tap opens one dialog
    // instead of two.
    Utils.findRequiredView(source, R.id.button_expired_document_id_card, "method 'onExpiredDocumentIdCardButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExpiredDocumentIdCardButtonClicked();
      }
    });
    Utils.findRequiredView(source, R.id.button_expired_document_passeport, "method 'onExpiredDocumentPasseportButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExpiredDocumentPasseportButtonClicked();
      }
    });
    Utils.findRequiredView(source, R.id.button_expired_document_residence_permit, "method 'onExpiredDocumentResidencePermitButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onExpiredDocumentResidencePermitButtonClicked();
      }
    });
    Utils.findRequiredView(source, R.id.button_service_unavailable, "method 'onServiceUnavailableButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onServiceUnavailableButtonClicked();
      }
    });
    Utils.findRequiredView(source, R.id.button_unreadable_document, "method 'onUnreadableDocumentButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnreadableDocumentButtonClicked();
      }
    });
    // The last button follows the same pattern; adding a button means adding its handler on the
    // target and one more block here.
    Utils.findRequiredView(source, R.id.button_unsupported_document_type, "method 'onUnsupportedDocumentTypeButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnsupportedDocumentTypeButtonClicked();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
