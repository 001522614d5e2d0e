/*
 * Renders the postman meeting address form and holds its inputs, warning and validate button. The
 * owning fragment fills it through the setters and reads the street, access and additional
 * information back through the getters. setAddress also applies the zip code rule that shows the
 * warning and disables validation. All five text values survive view state saving through the
 * nested SavedState, which is written and read field by field in the same order.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.Address;
import unnamed.BaseComponentView;

public class PostmanMeetingAddressFormView extends BaseComponentView {

    @BindView(R.id.hint_warning)
    public HintWarning hintWarning;
    @BindView(R.id.street_address_input)
    public TextInput streetAddressInput;
    @BindView(R.id.zip_code_input)
    public TextInput zipCodeInput;
    @BindView(R.id.city_input)
    public TextInput cityInput;
    @BindView(R.id.access_information_input)
    public TextInput accessInformationInput;
    @BindView(R.id.additional_information_input)
    public TextInput additionalInformationInput;
    @BindView(R.id.button)
    public Button validateButton;

    public PostmanMeetingAddressFormView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttrs, int defStyleRes) {
        // Inflates the layout into this view and binds the fields; the setters and getters below
        // need these fields bound.
        inflate(context, R.layout.view_postman_meeting_address_form, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Each value is copied out of its input so that the parcel carries the text itself.
        ss.streetAddress = streetAddressInput.getValue();
        ss.zipCode = zipCodeInput.getValue();
        ss.city = cityInput.getValue();
        ss.accessInformation = accessInformationInput.getValue();
        ss.additionalInformation = additionalInformationInput.getValue();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was produced by onSaveInstanceState above.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The values are applied about 20 ms later on the UI thread. Any value set on these inputs
        // in the meantime is overwritten by the saved one.
        postDelayed(() -> {
            streetAddressInput.setValue(ss.streetAddress);
            zipCodeInput.setValue(ss.zipCode);
            cityInput.setValue(ss.city);
            accessInformationInput.setValue(ss.accessInformation);
            additionalInformationInput.setValue(ss.additionalInformation);
        }, 20);
    }

    public void setAddress(Address address) {
        streetAddressInput.setValue(address.address);
        zipCodeInput.setValue(address.zipCode);
        cityInput.setValue(address.city);
        // Both address and its zipCode must be non-null. Whitespace is removed before the check:
        // "98 800" becomes "98800" and matches, "973 00" becomes "97300" and matches, while
        // "97400" matches neither prefix.
        String zipCode = address.zipCode.replaceAll("\\s", "");
        // These postal codes show a warning and block validation
        if (zipCode.startsWith("98")
                || zipCode.startsWith("973")) {
            // Nothing in this view hides the warning or re-enables the button afterwards. The
            // fragment's street listener reads this visibility to keep validation blocked.
            hintWarning.setVisibility(VISIBLE);
            streetAddressInput.setError(true);
            validateButton.setEnabled(false);
        }
    }

    public void setAccessInformation(String accessInformation) {
        accessInformationInput.setValue(accessInformation);
    }

    public void setAdditionalInformation(String additionalInformation) {
        additionalInformationInput.setValue(additionalInformation);
    }

    public void setOnAdressTextInputValueChangedListener(TextInput.ValueListener listener) {
        // Posted, so the listener is only attached once the queued runnable runs. Street changes
        // made before then, such as the one in setAddress, are not reported to it.
        post(() -> streetAddressInput.setOnValueChangedListener(listener));
    }

    public String getStreetAddress() {
        return streetAddressInput.getValue();
    }

    public String getAccessInformation() {
        return accessInformationInput.getValue();
    }

    public String getAdditionalInformation() {
        return additionalInformationInput.getValue();
    }

    public static class SavedState extends BaseSavedState {
        public String streetAddress;
        public String zipCode;
        public String city;
        public String accessInformation;
        public String additionalInformation;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Used by CREATOR. It reads the strings in the exact order writeToParcel writes them, so
         * the two methods must change together.
         */
        private SavedState(Parcel in) {
            super(in);
            this.streetAddress = in.readString();
            this.zipCode = in.readString();
            this.city = in.readString();
            this.accessInformation = in.readString();
            this.additionalInformation = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.streetAddress);
            out.writeString(this.zipCode);
            out.writeString(this.city);
            out.writeString(this.accessInformation);
            out.writeString(this.additionalInformation);
        }

        /**
         * Android uses CREATOR to rebuild a SavedState from a Parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
