/*
 * Assigns each of the form view's eight bound fields by looking up its id in the source view and
 * casting the result to the field's declared type, following ButterKnife's binding convention.
 * findRequiredView throws if an id is missing from the inflated layout. castView throws if the
 * view found is of another type. Both name the field in their message. The view calls
 * ButterKnife.bind(this, this) in initView, so source is the form view itself and its layout must
 * contain all eight ids. unbind leaves the fields set.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.form;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Checkbox;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class LaPosteAccountCreationFormView_ViewBinding implements Unbinder {
    public LaPosteAccountCreationFormView_ViewBinding(LaPosteAccountCreationFormView target, View source) {
        target.switchButton = Utils.castView(Utils.findRequiredView(source, R.id.switch_button, "field 'switchButton'"), R.id.switch_button, "field 'switchButton'", SwitchButton.class);
        target.textInputFirstName = Utils.castView(Utils.findRequiredView(source, R.id.text_input_firstname, "field 'textInputFirstName'"), R.id.text_input_firstname, "field 'textInputFirstName'", TextInput.class);
        target.textInputLastName = Utils.castView(Utils.findRequiredView(source, R.id.text_input_lastname, "field 'textInputLastName'"), R.id.text_input_lastname, "field 'textInputLastName'", TextInput.class);
        target.tosLink = Utils.castView(Utils.findRequiredView(source, R.id.tos_link, "field 'tosLink'"), R.id.tos_link, "field 'tosLink'", TextView.class);
        target.checkboxTos = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_tos, "field 'checkboxTos'"), R.id.checkbox_tos, "field 'checkboxTos'", Checkbox.class);
        target.checkboxMarketingFromLaPoste = Utils.castView(Utils.findRequiredView(source, R.id.checkbox_marketing_from_la_poste, "field 'checkboxMarketingFromLaPoste'"), R.id.checkbox_marketing_from_la_poste, "field 'checkboxMarketingFromLaPoste'", Checkbox.class);
        // The same button id is also bound for clicks by the fragment's binding, so both bindings
        // refer to one Button instance: this class reads its enabled state, and the fragment
        // receives its taps.
        target.button = Utils.castView(Utils.findRequiredView(source, R.id.button, "field 'button'"), R.id.button, "field 'button'", Button.class);
        target.personalDataCollectionLink = Utils.castView(Utils.findRequiredView(source, R.id.personal_data_collection_link, "field 'personalDataCollectionLink'"), R.id.personal_data_collection_link, "field 'personalDataCollectionLink'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
