/*
 * A custom form view that inflates its layout and binds its child widgets. It keeps the submit
 * button enabled only while a civility is chosen, both names are non-empty and the terms checkbox
 * is checked. Changes to the terms checkbox and edits to either name field call updateButtonState.
 * The switch listener and the name watcher carry FormChangeListener objects that point back at
 * this view. Saving packs the field values into a FormState parcel, and restoring reapplies them
 * on a later UI pass before the button state is recomputed.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.form;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Checkbox;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.BaseComponentView;
import unnamed.FormChangeListener;
import unnamed.NavigationHelper;
import unnamed.SpanUtils;

public class LaPosteAccountCreationFormView extends BaseComponentView {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.switch_button)
    public SwitchButton switchButton;
    @BindView(R.id.text_input_firstname)
    public TextInput textInputFirstName;
    @BindView(R.id.text_input_lastname)
    public TextInput textInputLastName;
    @BindView(R.id.tos_link)
    public TextView tosLink;
    @BindView(R.id.checkbox_tos)
    public Checkbox checkboxTos;
    @BindView(R.id.checkbox_marketing_from_la_poste)
    public Checkbox checkboxMarketingFromLaPoste;
    @BindView(R.id.button)
    public Button button;
    @BindView(R.id.personal_data_collection_link)
    public TextView personalDataCollectionLink;

    /**
     * Set by the owning fragment; FormListener declares no methods, so this reference carries no
     * callbacks.
     */
    public FormListener listener;

    public LaPosteAccountCreationFormView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates into this view and binds the fields before any listener is attached, because
        // every following line uses a bound widget.
        RelativeLayout.inflate(context, R.layout.view_la_poste_account_creation_form, this);
        ButterKnife.bind(this, this);

        checkboxTos.setOnCheckedChangeListener((button, checked) -> updateButtonState());

        // Unlike the checkbox, the switch does not call updateButtonState directly here; its
        // change goes to a FormChangeListener tagged 2.
        switchButton.setOnSwitchButtonSelectedValueChangedListener(new FormChangeListener(this, 2));

        // One watcher instance serves both name fields, so an edit to either one re-evaluates the
        // whole button condition.
        InputTextWatcher inputTextWatcher = new InputTextWatcher(new FormChangeListener(this, 3));
        textInputFirstName.getEditText().addTextChangedListener(inputTextWatcher);
        textInputLastName.getEditText().addTextChangedListener(inputTextWatcher);

        tosLink.setText(SpanUtils.linkify(tosLink.getText(), url -> NavigationHelper.openUrl(getContext(), url)));
        // LinkMovementMethod makes the link spans in the terms text tappable. The personal-data
        // text gets spans but no movement method; its tap is handled by the fragment's click
        // binding, which opens a dialog.
        tosLink.setMovementMethod(LinkMovementMethod.getInstance());

        personalDataCollectionLink.setText(SpanUtils.linkify(personalDataCollectionLink.getText(), url -> NavigationHelper.openUrl(getContext(), url)));
    }

    /**
     * Example: a civility is chosen, the first name is "Ana" and the last name is empty, so the
     * button is disabled. Filling in the last name with the terms box checked enables it.
     */
    public final void updateButtonState() {
        button.setEnabled(switchButton.getValue() != null
                && !textInputFirstName.getValue().isEmpty()
                && !textInputLastName.getValue().isEmpty()
                && checkboxTos.isChecked2());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below; a state of any other
        // type throws ClassCastException.
        FormState formState = (FormState) state;
        super.onRestoreInstanceState(formState.getSuperState());
        // Deferred with post so it runs after the current restore pass, including the children's
        // own restore that follows the parent's. The saved values therefore win over the
        // fragment's prefill.
        post(() -> restoreState(formState));
    }

    /** Puts the saved values back into the fields. */
    private void restoreState(FormState formState) {
        if (formState.civility != null) {
            // valueOf takes the enum name written in onSaveInstanceState; a null civility leaves
            // the switch as it is.
            switchButton.setSelectedValue(SwitchButton.SelectedValue.valueOf(formState.civility));
        }
        textInputFirstName.setValue(formState.firstName);
        textInputLastName.setValue(formState.lastName);
        checkboxTos.setChecked(formState.tosAccepted);
        checkboxMarketingFromLaPoste.setChecked(formState.marketingAccepted);
        // Recomputes the button from the restored values so that its enabled state matches them.
        updateButtonState();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        FormState formState = new FormState(superState);
        // Stored as the enum's name so it fits a String parcel field; it is null when no side is
        // chosen.
        formState.civility = switchButton.getValue() != null ? switchButton.getValue().name() : null;
        formState.firstName = textInputFirstName.getValue();
        formState.lastName = textInputLastName.getValue();
        formState.tosAccepted = checkboxTos.isChecked2();
        formState.marketingAccepted = checkboxMarketingFromLaPoste.isChecked2();
        return formState;
    }

    public interface FormListener {

    }

    /**
     * Fields are written and read in the same order: civility, first name, last name, then the two
     * booleans as the ints 1 and 0. Changing one side without the other corrupts restoration.
     */
    public static class FormState extends View.BaseSavedState {
        public String civility;
        public String firstName;
        public String lastName;
        public boolean tosAccepted;
        public boolean marketingAccepted;

        public FormState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(civility);
            out.writeString(firstName);
            out.writeString(lastName);
            out.writeInt(tosAccepted ? 1 : 0);
            out.writeInt(marketingAccepted ? 1 : 0);
        }

        /**
         * Required by Parcelable; rebuilds a FormState through the private Parcel constructor.
         */
        public static final Creator<FormState> CREATOR = new Creator<FormState>() {
            @Override
            public FormState createFromParcel(Parcel in) {
                return new FormState(in);
            }

            @Override
            public FormState[] newArray(int size) {
                return new FormState[size];
            }
        };

        private FormState(Parcel in) {
            super(in);
            civility = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            // Any stored value other than 1 reads back as false.
            tosAccepted = in.readInt() == 1;
            marketingAccepted = in.readInt() == 1;
        }
    }

    /**
     * A TextWatcher that acts only after the text has changed; the other two callbacks are empty.
     */
    public static class InputTextWatcher implements TextWatcher {

        public interface ValidationListener {

        }

        public ValidationListener listener;

        public InputTextWatcher(ValidationListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            ValidationListener listener = this.listener;
            // A null listener turns edits into no-ops. Otherwise the listener must be a
            // FormChangeListener, because the cast below throws ClassCastException for any other
            // ValidationListener.
            if (listener != null) {
                // The listener is the form's own change listener; refresh the form it belongs to
                LaPosteAccountCreationFormView formView = ((FormChangeListener) listener).formView;
                formView.updateButtonState();
            }
        }
    }
}
