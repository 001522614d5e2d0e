package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.DateInput;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds the date input and routes the two toggle buttons to the target's handlers.
 */
public class DateInputPlayground_ViewBinding implements Unbinder {
  public DateInputPlayground_ViewBinding(DateInputPlayground target, View source) {
    target.dateInput = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.date, "field 'dateInput'"), R.id.date, "field 'dateInput'", DateInput.class);
    // The listener holds the target, so clicks after the target is gone still reach it.
    ViewBindingUtils.findRequiredView(source, R.id.button_toggle_enabled, "method 'onButtonToggleEnabledClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonToggleEnabledClicked();
      }
    });
    ViewBindingUtils.findRequiredView(source, R.id.button_toggle_error, "method 'onButtonToggleErrorClicked'").setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonToggleErrorClicked();
      }
    });
  }
}
