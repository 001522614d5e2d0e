package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Adds the manual entry button on top of the template bindings.
 */
public class IdScanErrorUnreadableDocumentDialog_ViewBinding extends IdScanDialogTemplate_ViewBinding {
  public IdScanErrorUnreadableDocumentDialog_ViewBinding(IdScanErrorUnreadableDocumentDialog target,
      View source) {
    super(target, source);

    View view = ViewBindingUtils.findRequiredView(source, 2131361937, "method 'onManualClick'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClick();
      }
    });
  }
}
