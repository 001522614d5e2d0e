package fr.mivaro.idn.v3.ui.components;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import util.binding.ViewFinder;

public class BottomDialogTemplateView_ViewBinding implements Unbinder {
  public BottomDialogTemplateView_ViewBinding(BottomDialogTemplateView target, View source) {
    // dash is kept as a plain View; only rootLinearLayout needs a LinearLayout cast, because
    // children are added to it.
    target.dash = ViewFinder.findRequiredView(source, R.id.dash, "field 'dash'");
    target.rootLinearLayout = ViewFinder.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", LinearLayout.class);
  }
}
