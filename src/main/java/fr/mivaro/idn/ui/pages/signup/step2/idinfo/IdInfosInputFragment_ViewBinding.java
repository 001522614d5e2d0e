/*
 * Connects the required validate_button view in the given root to the fragment's
 * onClickValidateButton; the lookup throws when the id is absent.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idinfo;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.DebouncedClickListener;
import butterknife.internal.Utils;

public class IdInfosInputFragment_ViewBinding implements Unbinder {
  public IdInfosInputFragment_ViewBinding(final IdInfosInputFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.validate_button, "method 'onClickValidateButton'");
    // Clicks reach the fragment through this listener's onDebouncedClick rather than onClick.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onClickValidateButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
