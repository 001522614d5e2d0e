package fr.mivaro.idn.ui.pages.signup.tos;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Wires the acceptance button to TosFragment.onClickButton.
 */
public class TosFragment_ViewBinding implements Unbinder {
  public TosFragment_ViewBinding(final TosFragment target, View source) {
    View view = ViewBindingUtils.findRequiredView(source, R.id.button, "method 'onClickButton'");
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton();
      }
    });
  }
}
