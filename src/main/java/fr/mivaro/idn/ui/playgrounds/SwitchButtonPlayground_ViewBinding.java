/*
 * Finds the selected and error switch buttons in the given root view, checks that each is a
 * SwitchButton and stores them in the target's fields; a view missing from the layout or of
 * another type makes the constructor throw.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SwitchButton;

import butterknife.internal.Utils;

public class SwitchButtonPlayground_ViewBinding implements Unbinder {
  public SwitchButtonPlayground_ViewBinding(SwitchButtonPlayground target, View source) {
    target.selectedAnimatedSwitchButton = Utils.castView(Utils.findRequiredView(source, R.id.animated_switch_button_selected, "field 'selectedAnimatedSwitchButton'"), R.id.animated_switch_button_selected, "field 'selectedAnimatedSwitchButton'", SwitchButton.class);
    target.errorAnimatedSwitchButton = Utils.castView(Utils.findRequiredView(source, R.id.animated_switch_button_error, "field 'errorAnimatedSwitchButton'"), R.id.animated_switch_button_error, "field 'errorAnimatedSwitchButton'", SwitchButton.class);
  }

    @Override
    public void unbind() {
    }
}
