/*
 * Ties the date input screen to its layout: the constructor stores the date input in the target's
 * field and sends clicks on the enabled and error toggle buttons to the matching handlers on the
 * target. unbind does nothing, so views and listeners stay attached.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.DateInput;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateInputPlayground_ViewBinding implements Unbinder {
  public DateInputPlayground_ViewBinding(DateInputPlayground target, View source) {
    target.dateInput = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'dateInput'"), R.id.date, "field 'dateInput'", DateInput.class);
    // The click reaches the handler with no view argument, so the handler cannot tell which view
    // was tapped; the debouncing listener drops rapid repeat taps.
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
