/*
 * Attaches the fragment's two buttons, found by id in the given source view, to its click methods
 * through debouncing listeners. btnFindNumber calls onFindNumberClick and btnValidate calls
 * onValidateClick. No fields are assigned, so unbind has nothing to clear.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idnumberinput;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdNumberInputFragment_ViewBinding implements Unbinder {
  public IdNumberInputFragment_ViewBinding(final IdNumberInputFragment target, View source) {
    View view;
    // findRequiredView fails binding when the id is absent, and the string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btnFindNumber, "method 'onFindNumberClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFindNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnValidate, "method 'onValidateClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
