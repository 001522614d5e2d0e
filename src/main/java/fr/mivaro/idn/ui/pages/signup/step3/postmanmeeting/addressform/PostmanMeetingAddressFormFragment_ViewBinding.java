/*
 * Connects the address form's validate button to
 * PostmanMeetingAddressFormFragment.onClickValidateButton. Here source is the form view itself,
 * and findRequiredView throws if it has no R.id.button. Debouncing drops a second tap made before
 * the first is handled.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostmanMeetingAddressFormFragment_ViewBinding implements Unbinder {
  public PostmanMeetingAddressFormFragment_ViewBinding(
      final PostmanMeetingAddressFormFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onClickValidateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickValidateButton();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
