/*
 * Wraps an inflated scroll-view layout holding a GPS button, a warning hint and five text inputs,
 * and exposes the street, zip, city, access and additional-information values. applyStyle builds
 * the binding that every other method reads, so none of them may run before it.
 * onSaveInstanceState copies the five values into SavedState, and onRestoreInstanceState writes
 * them back shortly afterwards. setAddress fills three inputs; for zip codes starting with 98 or
 * 973 it also shows the warning, marks the street input in error and disables the submit button.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HintWarning;
import fr.mivaro.idn.ui.components.input.TextInput;

public final class BottomAddressInput extends StyleableView {
    public AddressInputBinding binding;

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated with attachToRoot false and is added only once every required
        // child is found, so a failed lookup leaves this view empty.
        View rootView = LayoutInflater.from(context).inflate(2131558701, this, false);
        // id always holds the ID currently being looked up, so the exception below names the first
        // missing child.
        int id = R.id.gpsButton;
        Button gpsButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.gpsButton);
        if (gpsButton != null) {
            id = R.id.hintWarningCommuneOutreMer;
            HintWarning hintWarningCommuneOutreMer = (HintWarning) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.hintWarningCommuneOutreMer);
            if (hintWarningCommuneOutreMer != null) {
                id = 2131362748;
                TextInput streetAddressInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362748);
                if (streetAddressInput != null) {
                    id = 2131362749;
                    TextInput zipCodeInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362749);
                    if (zipCodeInput != null) {
                        id = 2131362750;
                        TextInput cityInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362750);
                        if (cityInput != null) {
                            id = 2131362751;
                            TextInput accessInformationInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362751);
                            if (accessInformationInput != null) {
                                id = 2131362752;
                                TextInput additionalInformationInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362752);
                                if (additionalInformationInput != null) {
                                    // The root must be a ScrollView, or this cast throws.
                                    this.binding = new AddressInputBinding((ScrollView) rootView, gpsButton, hintWarningCommuneOutreMer, streetAddressInput, zipCodeInput, cityInput, accessInformationInput, additionalInformationInput);
                                    addView((ScrollView) rootView);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below; any other Parcelable
        // throws ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // The values are set 20 ms later on the view's queue rather than at once, so a value
        // written to these inputs within that window is replaced by the saved one. The warning and
        // button state are neither saved nor restored.
        postDelayed(() -> {
            binding.streetAddressInput.setValue(savedState.address);
            binding.zipCodeInput.setValue(savedState.zipCode);
            binding.cityInput.setValue(savedState.city);
            binding.accessInformationInput.setValue(savedState.accessInformation);
            binding.additionalInformationInput.setValue(savedState.additionalInformation);
        }, 20L);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable state = super.onSaveInstanceState();
        // Only the five text values are stored; their order on the parcel is fixed by SavedState.
        SavedState savedState = new SavedState(state);
        savedState.address = this.binding.streetAddressInput.getValue();
        savedState.zipCode = this.binding.zipCodeInput.getValue();
        savedState.city = this.binding.cityInput.getValue();
        savedState.accessInformation = this.binding.accessInformationInput.getValue();
        savedState.additionalInformation = this.binding.additionalInformationInput.getValue();
        return savedState;
    }

    public void setAddress(Address addressInfo) {
        this.binding.streetAddressInput.setValue(addressInfo.address);
        this.binding.zipCodeInput.setValue(addressInfo.zipCode);
        this.binding.cityInput.setValue(addressInfo.city);
        // Whitespace is removed before both prefix tests. Example: "98 800" becomes "98800" and
        // matches 98, "97 300" becomes "97300" and matches 973, and "97100" matches neither. A
        // null zip code throws.
        boolean displayWarning = addressInfo.zipCode.replaceAll("\\s", "").startsWith("98") || addressInfo.zipCode.replaceAll("\\s", "").startsWith("973");
        // Nothing here hides the warning or re-enables the button, so a later address outside
        // these prefixes leaves both as they were.
        if (displayWarning) {
            // 0 is View.VISIBLE.
            this.binding.hintWarning.setVisibility(0);
            this.binding.streetAddressInput.setError(true);
            this.binding.submitButton.setEnabled(false);
        }
    }

    public BottomAddressInput(Context context) {
        // Passes no attribute set to the parent constructor.
        super(context, null);
    }

    public String getAccessInformation() {
        return this.binding.accessInformationInput.getValue();
    }

    public String getAdditionalInformation() {
        return this.binding.additionalInformationInput.getValue();
    }

    public String getStreetAddress() {
        return this.binding.streetAddressInput.getValue();
    }

    public void setAccessInformation(String str) {
        this.binding.accessInformationInput.setValue(str);
    }

    public void setAdditionalInformation(String str) {
        this.binding.additionalInformationInput.setValue(str);
    }

    public void setOnAdressTextInputValueChangedListener(TextInput.ValueListener listener) {
        // The listener is attached in a posted runnable, so it is in place only after the current
        // message finishes, not when this method returns.
        post(() -> binding.streetAddressInput.setOnValueChangedListener(listener));
    }

    /**
     * Parcelable holder for the five text values, layered on top of the parent view's saved state.
     */
    public static final class SavedState extends View.BaseSavedState {
        /**
         * Rebuilds instances through the Parcel constructor below, which reads the fields in the
         * order they were written.
         */
        public static final Parcelable.Creator<BottomAddressInput.SavedState> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel source) {
                return new BottomAddressInput.SavedState(source);
            }

            @Override
            public final Object[] newArray(int size) {
                return new BottomAddressInput.SavedState[size];
            }
        };
        public String address;
        public String zipCode;
        public String city;
        public String accessInformation;
        public String additionalInformation;

        public SavedState(Parcelable parcel) {
            super(parcel);
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The parent state goes first and the strings follow in the order the Parcel
            // constructor reads them. Changing one order without the other shifts every value.
            // Null strings round-trip through writeString and readString.
            super.writeToParcel(dest, flags);
            dest.writeString(this.address);
            dest.writeString(this.zipCode);
            dest.writeString(this.city);
            dest.writeString(this.accessInformation);
            dest.writeString(this.additionalInformation);
        }

        public SavedState(Parcel parcel) {
            super(parcel);
            this.address = parcel.readString();
            this.zipCode = parcel.readString();
            this.city = parcel.readString();
            this.accessInformation = parcel.readString();
            this.additionalInformation = parcel.readString();
        }
    }
}
