package fr.mivaro.idn.ui.pages.signup.step2.checkhasid;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewUtils;

/**
 * Binds btn_no and btn_yes; both ids must exist in fragment_check_has_id.
 */
public class CheckHasIdFragment_ViewBinding implements Unbinder {
  public CheckHasIdFragment_ViewBinding(final CheckHasIdFragment target, View source) {
    View view;
    view = ViewUtils.findRequiredView(source, R.id.btn_no, "method 'onNoClicked'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onNoClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.btn_yes, "method 'onYesClicked'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onYesClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
