/*
 * Binds the address form's fields to views in its inflated layout. Each of the seven views is
 * looked up by id inside source, cast to its declared type and stored on the target.
 * findRequiredView throws when an id is missing, and castView throws when the view is not of the
 * expected class; both name the field in their message. No click listener is set here, since the
 * validate click is bound separately for the fragment.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class PostmanMeetingAddressFormView_ViewBinding implements Unbinder {
  public PostmanMeetingAddressFormView_ViewBinding(PostmanMeetingAddressFormView target, View source) {
    target.hintWarning = Utils.castView(Utils.findRequiredView(source, R.id.hint_warning, "field 'hintWarning'"), R.id.hint_warning, "field 'hintWarning'", HintWarning.class);
    target.streetAddressInput = Utils.castView(Utils.findRequiredView(source, R.id.street_address_input, "field 'streetAddressInput'"), R.id.street_address_input, "field 'streetAddressInput'", TextInput.class);
    target.zipCodeInput = Utils.castView(Utils.findRequiredView(source, R.id.zip_code_input, "field 'zipCodeInput'"), R.id.zip_code_input, "field 'zipCodeInput'", TextInput.class);
    target.cityInput = Utils.castView(Utils.findRequiredView(source, R.id.city_input, "field 'cityInput'"), R.id.city_input, "field 'cityInput'", TextInput.class);
    target.accessInformationInput = Utils.castView(Utils.findRequiredView(source, R.id.access_information_input, "field 'accessInformationInput'"), R.id.access_information_input, "field 'accessInformationInput'", TextInput.class);
    target.additionalInformationInput = Utils.castView(Utils.findRequiredView(source, R.id.additional_information_input, "field 'additionalInformationInput'"), R.id.additional_information_input, "field 'additionalInformationInput'", TextInput.class);
    target.validateButton = Utils.castView(Utils.findRequiredView(source, R.id.button, "field 'validateButton'"), R.id.button, "field 'validateButton'", Button.class);
  }

    /**
     * Nothing is released here, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
