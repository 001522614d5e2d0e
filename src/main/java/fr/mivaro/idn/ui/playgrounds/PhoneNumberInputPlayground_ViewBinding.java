/*
 * Finds five phone number inputs in the given root view, checks that each is a PhoneNumberInput
 * and stores them in the target's five numbered fields. A missing view or one of another type
 * makes the constructor throw, naming the field in the message. unbind does nothing, so the fields
 * keep their views.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;

import butterknife.internal.Utils;

public class PhoneNumberInputPlayground_ViewBinding implements Unbinder {
  public PhoneNumberInputPlayground_ViewBinding(PhoneNumberInputPlayground target, View source) {
    // Each line pairs one layout id with the field of the same number.
    target.phoneNumberInput1 = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_input1, "field 'phoneNumberInput1'"), R.id.phone_number_input1, "field 'phoneNumberInput1'", PhoneNumberInput.class);
    target.phoneNumberInput2 = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_input2, "field 'phoneNumberInput2'"), R.id.phone_number_input2, "field 'phoneNumberInput2'", PhoneNumberInput.class);
    target.phoneNumberInput3 = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_input3, "field 'phoneNumberInput3'"), R.id.phone_number_input3, "field 'phoneNumberInput3'", PhoneNumberInput.class);
    target.phoneNumberInput4 = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_input4, "field 'phoneNumberInput4'"), R.id.phone_number_input4, "field 'phoneNumberInput4'", PhoneNumberInput.class);
    target.phoneNumberInput5 = Utils.castView(Utils.findRequiredView(source, R.id.phone_number_input5, "field 'phoneNumberInput5'"), R.id.phone_number_input5, "field 'phoneNumberInput5'", PhoneNumberInput.class);
  }

    @Override
    public void unbind() {
    }
}
