package unnamed;

import android.widget.Button;
import android.widget.ScrollView;

import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.components.input.TextInput;

/**
 * The views of the postman meeting address form.
 */
public final class AddressInputBinding {
    public final ScrollView root;
    public final Button submitButton;
    public final HintWarning hintWarning;
    public final TextInput streetAddressInput;
    public final TextInput zipCodeInput;
    public final TextInput cityInput;
    public final TextInput accessInformationInput;
    public final TextInput additionalInformationInput;

    public AddressInputBinding(ScrollView root, Button submitButton, HintWarning hintWarning, TextInput streetAddressInput,
                               TextInput zipCodeInput, TextInput cityInput, TextInput accessInformationInput,
                               TextInput additionalInformationInput) {
        this.root = root;
        this.submitButton = submitButton;
        this.hintWarning = hintWarning;
        this.streetAddressInput = streetAddressInput;
        this.zipCodeInput = zipCodeInput;
        this.cityInput = cityInput;
        this.accessInformationInput = accessInformationInput;
        this.additionalInformationInput = additionalInformationInput;
    }
}
