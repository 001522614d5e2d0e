package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Wires six buttons, one per dialog variant, to the activity's handlers; each id must be present
 * in the layout or binding fails at startup.
 */
public class IdScanDialogsPlayground_ViewBinding implements Unbinder {
  public IdScanDialogsPlayground_ViewBinding(IdScanDialogsPlayground target, View source) {
    ViewBindingUtils.findRequiredView(source, R.id.button_expired_document_id_card, "method 'onExpiredDocumentIdCardButtonClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onExpiredDocumentIdCardButtonClicked();
      }
    });
    // The passeport spelling matches the layout id, the handler and the enum constant; change all
    // together.
    ViewBindingUtils.findRequiredView(source, R.id.button_expired_document_passeport, "method 'onExpiredDocumentPasseportButtonClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onExpiredDocumentPasseportButtonClicked();
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.button_expired_document_residence_permit, "method 'onExpiredDocumentResidencePermitButtonClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onExpiredDocumentResidencePermitButtonClicked();
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.button_service_unavailable, "method 'onServiceUnavailableButtonClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onServiceUnavailableButtonClicked();
      }
    });
    // The unreadable document dialog is the one that receives the activity as its action listener.
    ViewBindingUtils.findRequiredView(source, R.id.button_unreadable_document, "method 'onUnreadableDocumentButtonClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnreadableDocumentButtonClicked();
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.button_unsupported_document_type, "method 'onUnsupportedDocumentTypeButtonClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onUnsupportedDocumentTypeButtonClicked();
      }
    });
  }
}
