/*
 * Ties the text input screen to its layout: the constructor stores three text inputs in the
 * target's fields and sends clicks on the enabled and error toggle buttons to the target's
 * handlers. Each view must exist in the root view, otherwise the constructor throws with the field
 * or method name in the message.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextInputPlayground_ViewBinding implements Unbinder {
  public TextInputPlayground_ViewBinding(TextInputPlayground target, View source) {
    target.textInputDisabled1 = Utils.castView(Utils.findRequiredView(source, R.id.text_input_disabled_1, "field 'textInputDisabled1'"), R.id.text_input_disabled_1, "field 'textInputDisabled1'", TextInput.class);
    target.textInputDisabled2 = Utils.castView(Utils.findRequiredView(source, R.id.text_input_disabled_2, "field 'textInputDisabled2'"), R.id.text_input_disabled_2, "field 'textInputDisabled2'", TextInput.class);
    target.textInputDisabled3 = Utils.castView(Utils.findRequiredView(source, R.id.text_input_disabled_3, "field 'textInputDisabled3'"), R.id.text_input_disabled_3, "field 'textInputDisabled3'", TextInput.class);
    // The debouncing listener drops rapid repeat taps, so a double tap calls the toggle handler
    // once rather than flipping the state twice.
    Utils.findRequiredView(source, R.id.button_toggle_enabled, "method 'onButtonToggleEnabledClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonToggleEnabledClicked();
      }
    });
    Utils.findRequiredView(source, R.id.button_toggle_error, "method 'onButtonToggleErrorClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonToggleErrorClicked();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
