/*
 * Looks up the dash view and the root LinearLayout of a BottomDialogTemplateView in the source
 * view. Binding throws when either id is missing or the root is not a LinearLayout, and unbind
 * leaves both fields set.
 */
package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

public class BottomDialogTemplateView_ViewBinding implements Unbinder {
  public BottomDialogTemplateView_ViewBinding(BottomDialogTemplateView target, View source) {
    target.dash = Utils.findRequiredView(source, R.id.dash, "field 'dash'");
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", LinearLayout.class);
  }

    @Override
    public void unbind() {
    }
}
