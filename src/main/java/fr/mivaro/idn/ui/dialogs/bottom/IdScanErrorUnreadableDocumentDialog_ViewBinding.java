/*
 * Extends the template binding by routing the manual-entry view of
 * IdScanErrorUnreadableDocumentDialog to onManualClick through a debounced listener.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdScanErrorUnreadableDocumentDialog_ViewBinding extends IdScanDialogTemplate_ViewBinding {
  private IdScanErrorUnreadableDocumentDialog target;

  public IdScanErrorUnreadableDocumentDialog_ViewBinding(IdScanErrorUnreadableDocumentDialog target,
      View source) {
    super(target, source);
    this.target = target;

    // findRequiredView throws IllegalStateException if the content layout lacks this view.
    View view = Utils.findRequiredView(source, 2131361937, "method 'onManualClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualClick();
      }
    });
  }

  @Override
  public void unbind() {
    // There are no subclass fields to clear, so only the target is released before the template
    // fields.
    IdScanErrorUnreadableDocumentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    super.unbind();
  }
}
