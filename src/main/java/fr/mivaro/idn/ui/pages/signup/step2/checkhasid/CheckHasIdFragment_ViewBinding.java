/*
 * Connects btn_no to onNoClicked and btn_yes to onYesClicked on the given fragment, looking both
 * up in the source view.
 */
package fr.mivaro.idn.ui.pages.signup.step2.checkhasid;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CheckHasIdFragment_ViewBinding implements Unbinder {
  public CheckHasIdFragment_ViewBinding(final CheckHasIdFragment target, View source) {
    View view;
    // Either lookup throws when its id is missing, so both buttons must exist in the bound view.
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onNoClicked'");
    // The debouncing listener ignores a second tap before the first is handled, so a double tap
    // cannot navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onYesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onYesClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
