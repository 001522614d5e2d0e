/*
 * Form view for identity and document details. init inflates view_id_info_input, binds its fields
 * and wires every value change to refreshValidateButton. That method enables the validate button
 * only while all required fields hold a value, and the owning fragment performs the full
 * validation on click. The constructor then gives the three date inputs the fragment's child
 * FragmentManager, which needs them bound by the time super returns.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;
import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.BaseCustomView;
import unnamed.DateValidator;
import unnamed.DocumentType;
import unnamed.FormTracker;
import unnamed.StringUtils;

public class IdInfosInputView extends BaseCustomView {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.sb_sex)
    public SwitchButton sbGender;

    @BindView(R.id.fni_first_names)
    public FirstNamesInput fniFirstNames;

    @BindView(R.id.ti_birth_name)
    public TextInput tiBirthName;

    @BindView(R.id.ti_usage_name)
    public TextInput tiUsageName;

    @BindView(R.id.di_birth_date)
    public DateInput diBirthDate;

    @BindView(R.id.sb_nationality)
    public SelectButton sbNationality;

    @BindView(R.id.sb_document_type)
    public SelectButton sbDocumentType;

    @BindView(R.id.sb_id_doc_number)
    public SelectButton sbIdDocNumber;

    @BindView(R.id.di_issuing_date)
    public DateInput diIssuingDate;

    @BindView(R.id.di_expiry_date)
    public DateInput diExpiryDate;

    @BindView(R.id.btn_validate)
    public Button btnValidate;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public ValidationListener validationListener;

    /**
     * The view's own tracker, created in init. The fragment reports field errors through it, and
     * the birth date validator uses it.
     */
    public FormTracker tracker;

    public IdInfosInputView(Fragment fragment) {
        super(fragment.requireContext(), null);

        // The owning fragment's child manager, so anything the date inputs show through it belongs
        // to that fragment.
        FragmentManager manager = fragment.getChildFragmentManager();
        diBirthDate.setFragmentManager(manager);
        diIssuingDate.setFragmentManager(manager);
        diExpiryDate.setFragmentManager(manager);
    }

    @Override
    public void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {

        inflate(context, R.layout.view_id_info_input, this);
        ButterKnife.bind(this, this);

        tracker = new FormTracker(8);

        // Only the birth date gets a validator; the other two date inputs keep their defaults.
        diBirthDate.setValidator(new DateValidator(tracker));

        //Listeners
        sbGender.setOnSwitchButtonSelectedValueChangedListener(value -> refreshValidateButton());
        fniFirstNames.setFirstNamesChangedListener(value -> refreshValidateButton());
        tiBirthName.setOnValueChangedListener(value -> refreshValidateButton());
        diBirthDate.setOnDateChangedListener(date -> refreshValidateButton());
        diIssuingDate.setOnDateChangedListener(date -> refreshValidateButton());
        diExpiryDate.setOnDateChangedListener(date -> refreshValidateButton());
        sbNationality.setOnValueChangedListener(value -> refreshValidateButton());
        sbDocumentType.setOnValueChangedListener(value -> refreshValidateButton());
        sbIdDocNumber.setOnValueChangedListener(value -> refreshValidateButton());

        // When the birth name loses focus, the usage name hint is emptied; gaining focus reassigns
        // the current hint, leaving it unchanged. The listener below does the same in the other
        // direction.
        tiBirthName.setOnFocusChangeListener((v, hasFocus) -> {
            tiUsageName.setHint(hasFocus ? tiUsageName.getHint() : "");
        });
        tiUsageName.setOnFocusChangeListener((v, hasFocus) -> {
            tiBirthName.setHint(hasFocus ? tiBirthName.getHint() : "");
        });

        // Date clicks refresh the button as well as date changes; the issuing date has no click
        // listener.
        diBirthDate.setOnDateClickListener(date -> refreshValidateButton());
        diExpiryDate.setOnDateClickListener(date -> refreshValidateButton());

        diExpiryDate.disableAutoFill = true;
        diIssuingDate.disableAutoFill = true;

    }

    /**
     * Clears errors on first names, birth date, nationality and both document dates so they
     * disappear as the user edits; gender, birth name and document number errors stay until the
     * next validation. The button is then enabled only when gender, at least one first name, birth
     * name, nationality, both document dates and the document number are filled. Usage name and
     * document type are not required here.
     */
    public void refreshValidateButton() {

        fniFirstNames.setError(false);
        diBirthDate.setError(false);
        sbNationality.setError(false);

        diIssuingDate.setError(false);
        diExpiryDate.setError(false);

        boolean isFormOK = true;

        isFormOK = sbGender.getValue() != null && isFormOK;
        isFormOK = fniFirstNames.getFirstNames().length > 0 && isFormOK;
        isFormOK = StringUtils.isNotEmpty(tiBirthName.getValue()) && isFormOK;
        isFormOK = StringUtils.isNotEmpty(sbNationality.getValue()) && isFormOK;
        isFormOK = diExpiryDate.getDate() != null && isFormOK;
        isFormOK = diIssuingDate.getDate() != null && isFormOK;
        isFormOK = StringUtils.isNotEmpty(sbIdDocNumber.getValue()) && isFormOK;

        btnValidate.setEnabled(isFormOK);
    }

    /**
     * Reads back the type stored as the select button's tag, or null when none has been set.
     */
    public DocumentType getDocumentType() {
        if(sbDocumentType.getTag() != null)
            return (DocumentType) sbDocumentType.getTag();
        return null;
    }

    /**
     * Stores the value as the tag and shows its localized label; a constant without a case leaves
     * the label empty.
     */
    public void setDocumentType(DocumentType value) {
        sbDocumentType.setTag(value);
        String label = "";
        switch (value){
            case ID_CARD:
                label = getContext().getString(R.string.id);
                break;
            case PASSEPORT:
                label = getContext().getString(R.string.passport);
                break;
            case RESIDENCE_PERMIT:
                label = getContext().getString(R.string.residence_permit);
                break;
        }
        sbDocumentType.setValue(label);
    }

    public interface ValidationListener {

    }

}
