/*
 * Connects the success screen's continue button to IdVerifSuccessFragment.onClickContinueButton.
 * findRequiredView throws if R.id.button is missing, and debouncing drops a second tap made before
 * the first has been handled.
 */
package fr.mivaro.idn.ui.pages.signup.step3.idverifresult.success;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdVerifSuccessFragment_ViewBinding implements Unbinder {
  public IdVerifSuccessFragment_ViewBinding(final IdVerifSuccessFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickContinueButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinueButton();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
