/*
 * Ties the all-components screen to its layout: the constructor finds the phone number input and
 * the progress bar in the given root view, checks each view's type and stores it in the target's
 * field. unbind does nothing, so the fields stay set.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ProgressBar;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

import butterknife.internal.Utils;

public class AllComponentsPlayground_ViewBinding implements Unbinder {
  public AllComponentsPlayground_ViewBinding(AllComponentsPlayground target, View source) {
    target.phoneNumberInput = Utils.castView(Utils.findRequiredView(source, R.id.phone_number, "field 'phoneNumberInput'"), R.id.phone_number, "field 'phoneNumberInput'", PhoneNumberInput.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

    @Override
    public void unbind() {
    }
}
