/*
 * Connects the error screen's retry button to IdVerifErrorFragment.onClickRetryButton.
 * findRequiredView throws if the layout lacks R.id.button, and the debouncing listener drops a
 * second tap made before the first is handled.
 */
package fr.mivaro.idn.ui.pages.signup.step3.idverifresult.error;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdVerifErrorFragment_ViewBinding implements Unbinder {
  public IdVerifErrorFragment_ViewBinding(final IdVerifErrorFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickRetryButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetryButton();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
