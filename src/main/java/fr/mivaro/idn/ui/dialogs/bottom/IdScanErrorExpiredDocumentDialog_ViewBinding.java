/*
 * Extends the template binding with the section-two title field of
 * IdScanErrorExpiredDocumentDialog.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class IdScanErrorExpiredDocumentDialog_ViewBinding extends IdScanDialogTemplate_ViewBinding {
  private IdScanErrorExpiredDocumentDialog target;

  public IdScanErrorExpiredDocumentDialog_ViewBinding(IdScanErrorExpiredDocumentDialog target,
      View source) {
    super(target, source);
    this.target = target;

    // Runs after the template's lookups, so a missing header view fails before this one.
    target.section2TitleView = Utils.castView(Utils.findRequiredView(source, 2131362561, "field 'section2TitleView'"), 2131362561, "field 'section2TitleView'", TextView.class);
  }

  @Override
  public void unbind() {
    IdScanErrorExpiredDocumentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The subclass field is cleared first; then super.unbind clears the shared template fields.
    target.section2TitleView = null;
    super.unbind();
  }
}
