package unnamed;

import android.text.TextUtils;
import android.widget.FrameLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;

/**
 * The ID form view of IdInfosInputFragment: identity and document fields. It only enables the
 * next button when every required field holds a value; full validation happens in the fragment.
 */
public class TextPresenter extends FrameLayout {
    public static final String EXPIRED = "Votre pièce d'identité a expiré.";
    /** The form's inputs; null once the fragment's view is destroyed. */
    public IdInfosBinding views;
    public TextPresenter.Listener listener;

    public TextPresenter(IdInfosInputFragment fragment) {
        super(fragment.requireContext());
        inflate(getContext(), R.layout.view_id_info_input, this);
        views = new IdInfosBinding(this);
        // Date pickers use the fragment's child manager so their dialogs follow its lifecycle.
        views.birthDateInput.setFragmentManager(fragment.getChildFragmentManager());
        views.issuingDateInput.setFragmentManager(fragment.getChildFragmentManager());
        views.expiryDateInput.setFragmentManager(fragment.getChildFragmentManager());
        // The holder must be of age, the document issued in the past before it expires, and not
        // expired.
        views.birthDateInput.setValidator(new BirthDateValidator(null));
        views.issuingDateInput.setValidator(new IssuingDateValidator(null));
        views.expiryDateInput.setValidator(new DateValidator(EXPIRED));
        views.genderSwitch.setOnSwitchButtonSelectedValueChangedListener(value -> refresh());
        views.birthNameInput.setOnValueChangedListener(value -> refresh());
        views.birthDateInput.setOnDateChangedListener(date -> refresh());
        views.issuingDateInput.setOnDateChangedListener(date -> refresh());
        views.expiryDateInput.setOnDateChangedListener(date -> {
            // The issuing date must come before the new expiry date.
            if (date != null && views.issuingDateInput.getValidator() instanceof IssuingDateValidator) {
                views.issuingDateInput.setValidator(new IssuingDateValidator(date));
            }
            refresh();
        });
        views.nationalityInput.setOnValueChangedListener(value -> refresh());
        views.idNumberInput.setOnValueChangedListener(value -> refresh());
    }

    /** Clears the error marks and enables the next button once every required field is filled. */
    public void refresh() {
        ((FirstNamesInput) views.firstNamesInput).setError(false);
        views.birthDateInput.setError(false);
        views.nationalityInput.setError(false);
        views.issuingDateInput.setError(false);
        views.expiryDateInput.setError(false);
        boolean complete = views.genderSwitch.getValue() != null
                && ((FirstNamesInput) views.firstNamesInput).getFirstNames().length > 0
                && !TextUtils.isEmpty(views.birthNameInput.getValue())
                && !TextUtils.isEmpty(views.nationalityInput.getValue())
                && views.birthDateInput.getDate() != null
                && views.issuingDateInput.getDate() != null
                && views.expiryDateInput.getDate() != null
                && !TextUtils.isEmpty(views.idNumberInput.getValue());
        views.nextButton.setEnabled(complete);
    }

    /** Shows the document type and keeps it as the input's tag. */
    public void setDocumentType(DocumentType documentType) {
        views.documentTypeInput.setTag(documentType);
        int label;
        switch (documentType) {
            case PASSEPORT:
                label = R.string.id_type_passport;
                break;
            case RESIDENCE_PERMIT:
                label = R.string.id_type_residence_permit;
                break;
            default:
                label = R.string.id_type_id_card;
                break;
        }
        views.documentTypeInput.setValue(getContext().getString(label));
    }

    public interface Listener {
    }
}
