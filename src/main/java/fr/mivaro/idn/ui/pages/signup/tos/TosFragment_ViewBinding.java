/*
 * Butter Knife binding for TosFragment: it finds the required button under source and forwards
 * debounced clicks to onClickButton, without storing the button in a field.
 */
package fr.mivaro.idn.ui.pages.signup.tos;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TosFragment_ViewBinding implements Unbinder {
  public TosFragment_ViewBinding(final TosFragment target, View source) {
    View view = Utils.findRequiredView(source, R.id.button, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
