/*
 * Backs a form where the user checks and corrects identity-document fields that have already been
 * filled in, and turns them back into plain values for the caller. After inflating and binding the
 * layout, initView attaches validators and change, focus and click listeners to each input.
 * Callers fill the form through the setters and updateIssuingDate. validateFields then marks each
 * field's error state and enables the validate button only if every check passes. The getters read
 * the values back. Tags on the select buttons hold the chosen Nationality and DocumentType
 * objects; validateNationality and the getters depend on them.
 */
package fr.mivaro.idn.ui.dialogs.bottom.idscansuccessform;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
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

import java.lang.reflect.Array;
import java.util.Date;

import unnamed.BaseComponentView;
import unnamed.BirthDateValidator;
import unnamed.DateValidator;
import unnamed.DocumentTypes;
import unnamed.FocusChangeListener;
import unnamed.IssuingDateValidator;
import unnamed.Nationality;
import unnamed.StringHelper;
import unnamed.ViewChangeListener;

public class IdScanSuccessFormDialogView extends BaseComponentView
{
    public interface DocumentChangedListener
    {
    }

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.btn_validate)
    public Button btnValidate;

    @BindView(R.id.di_birth_date)
    public DateInput diBirthDate;

    @BindView(R.id.di_expiry_date)
    public DateInput diExpiryDate;

    @BindView(R.id.di_issuing_date)
    public DateInput diIssuingDate;

    @BindView(R.id.fni_first_names)
    public FirstNamesInput fniFirstNames;

    @BindView(R.id.sb_document_type)
    public SelectButton sbDocumentType;

    @BindView(R.id.sb_gender)
    public SwitchButton sbGender;

    @BindView(R.id.sb_id_doc_number)
    public SelectButton sbIdDocNumber;

    @BindView(R.id.sb_nationality)
    public SelectButton sbNationality;

    @BindView(R.id.ti_birth_name)
    public TextInput tiBirthName;

    @BindView(R.id.ti_usage_name)
    public TextInput tiUsageName;

    @BindView(R.id.tv_label)
    public TextView tvLabel;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public IdScanSuccessFormTracker errorTracker;

    public DocumentChangedListener documentChangedListener;

    /**
     * The date inputs must already be bound when super returns, because their fragment manager is
     * set right after.
     */
    public IdScanSuccessFormDialogView(Fragment fragment)
    {
        super(fragment.requireContext(), null);
        setupDateInputPicker(fragment.getChildFragmentManager());
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int i, int i2)
    {
        // The layout must be inflated into this view before ButterKnife.bind, or the required
        // child views cannot be found. The error tracker is created before the validators because
        // BirthDateValidator is given it.
        RelativeLayout.inflate(context, 2131558536, this);
        ButterKnife.bind(this, this);

        errorTracker = new IdScanSuccessFormTracker();

        diBirthDate.setValidator(new BirthDateValidator(errorTracker));
        // The validator receives the expiry date as read at this moment, so the expiry input must
        // already be bound.
        diIssuingDate.setValidator(new IssuingDateValidator(diExpiryDate.getDate()));

        sbGender.setOnSwitchButtonSelectedValueChangedListener(new ViewChangeListener(this, 0));
        fniFirstNames.setFirstNamesChangedListener(new ViewChangeListener(this, 1));
        tiBirthName.setOnValueChangedListener(new ViewChangeListener(this, 2));
        tiUsageName.setOnValueChangedListener(new ViewChangeListener(this, 3));
        diBirthDate.setOnDateChangedListener(new ViewChangeListener(this, 4));
        diIssuingDate.setOnDateChangedListener(new ViewChangeListener(this, 5));
        diExpiryDate.setOnDateChangedListener(new ViewChangeListener(this, 6));
        sbNationality.setOnValueChangedListener(new ViewChangeListener(this, 7));
        sbDocumentType.setOnValueChangedListener(new ViewChangeListener(this, 8));
        sbIdDocNumber.setOnValueChangedListener(new ViewChangeListener(this, 9));
        tiBirthName.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        tiUsageName.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        diBirthDate.setOnDateClickListener(new ViewChangeListener(this, 10));
        diExpiryDate.setOnDateClickListener(new ViewChangeListener(this, 11));
    }

    /**
     * The expiry validator is replaced on every call, even when isValid is false. In that case the
     * input keeps its previous date and only the validator and the hasCustomValidator flag change.
     */
    public void setExpiryDate(Date date, String errMsg, boolean isValid)
    {
        diExpiryDate.setValidator(new DateValidator(errMsg));
        diExpiryDate.hasCustomValidator = true;
        if (isValid)
        {
            diExpiryDate.setDate(date);
        }
    }

    /**
     * The issuing-date input is shown only for foreign nationalities, and is filled only when an
     * issue date exists. Its visibility also drives validateNationality, validateFields and
     * getIssuingDate, so call this before them.
     */
    public void updateIssuingDate(boolean isForeignNationality, boolean hasIssueDate, Date date)
    {
        if (isForeignNationality && hasIssueDate)
        {
            diIssuingDate.setDate(date);
        }
        diIssuingDate.setVisibility(isForeignNationality ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs every field check on each call and reports the result only through the error flags and
     * the button state. Gender, birth name, usage name and nationality failures are also sent to
     * the error tracker.
     */
    public void validateFields()
    {
        boolean isEnabled;
        sbGender.setError((sbGender.getValue() == null));
        if (sbGender.getValue() == null)
        {
            errorTracker.trackFieldError("civilite", "message_erreur_verif_scan", "civilite", "scan_de_la_PI", "verification_des_informations");
        }

        boolean isValid = !sbGender.hasError;
        fniFirstNames.setError(fniFirstNames.getFirstNames().length < 1);
        boolean isFirstNamesValid = !fniFirstNames.hasError;
        tiBirthName.setError(StringHelper.isNullOrEmpty(tiBirthName.getValue()));

        if (StringHelper.isNullOrEmpty(tiBirthName.getValue()))
        {
            errorTracker.trackFieldError("nom_de_naissance", "message_erreur_verif_scan", "nom_de_naissance", "scan_de_la_PI", "verification_des_informations");
        }

        boolean isBirthNameValid = !tiBirthName.hasError;
        tiUsageName.setError(StringHelper.isNullOrEmpty(tiUsageName.getValue()));

        if (StringHelper.isNullOrEmpty(tiUsageName.getValue()))
        {
            errorTracker.trackFieldError("nom_d_usage", "message_erreur_verif_scan", "nom_d_usage", "scan_de_la_PI", "verification_des_informations");
        }
        boolean isUsageNameValid = !tiUsageName.hasError;

        // For the three dates, this method only raises an error on null and never clears one, so a
        // non-null date keeps whatever error state its input already holds.
        if (diBirthDate.getDate() == null)
        {
            diBirthDate.setError(true);
        }
        boolean isBirthDateValid = !diBirthDate.hasError;
        boolean isNationalityValid = validateNationality();

        if (diExpiryDate.getDate() == null)
        {
            diExpiryDate.setError(true);
        }

        boolean isExpirationDateValid = !diExpiryDate.hasError;
        boolean isIssuingDateValid = true;
        // A hidden issuing date counts as valid. Any visibility other than GONE is checked,
        // including INVISIBLE.
        if (diIssuingDate.getVisibility() != View.GONE)
        {
            if (diIssuingDate.getDate() == null)
            {
                diIssuingDate.setError(true);
            }
            isIssuingDateValid = !diIssuingDate.hasError;
        }

        sbIdDocNumber.setError(StringHelper.isNullOrEmpty(sbIdDocNumber.getValue()));

        boolean isDocNumberValid = !sbIdDocNumber.hasError;

        // A single failing field disables the button. For example, a missing document number alone
        // gives false even when everything else is filled.
        isEnabled = isValid && isFirstNamesValid && isBirthNameValid && isUsageNameValid && isBirthDateValid && isNationalityValid && isExpirationDateValid
                && isIssuingDateValid && isDocNumberValid;

        btnValidate.setEnabled(isEnabled);
    }

    /**
     * The Nationality stored in the button's tag decides the outcome. A null tag or code "FRA"
     * passes, and so does any other code while the issuing date is not GONE. A foreign code with
     * the issuing date hidden is invalid and gets an explanatory message. An empty displayed value
     * is an error with an empty message.
     */
    public final boolean validateNationality()
    {
        Nationality nationality = (Nationality) sbNationality.getTag();

        boolean isInvalidNationality;

        // A non-French nationality is only accepted when the issuing date field is shown
        if (nationality == null || nationality.codeiso3.equals("FRA") || diIssuingDate.getVisibility() != View.GONE)
        {
            isInvalidNationality = false;
        }
        else
        {
            isInvalidNationality = true;
        }

        sbNationality.setError(StringHelper.isNullOrEmpty(sbNationality.getValue()) || isInvalidNationality);
        sbNationality.setErrorMessage(
                isInvalidNationality ? "Le service est uniquement accessible aux personnes poss\u00e9dant une pi\u00e8ce d'identit\u00e9 fran\u00e7aise." : "");

        if (StringHelper.isNullOrEmpty(sbNationality.getValue()) || isInvalidNationality)
        {
            errorTracker.trackFieldError("nationalite", "message_erreur_verif_scan", "nationalite", "scan_de_la_PI", "verification_des_informations");
        }

        // The result comes from the flag that setError just updated, not from
        // isInvalidNationality, so an empty value also returns false.
        return !sbNationality.hasError;
    }

    /**
     * The first names are joined with a comma and a space, for example "Jean, Paul".
     */
    public String getAllFirstNames()
    {
        return StringHelper.join(fniFirstNames.getFirstNames(), ", ");
    }

    public Date getBirthDate()
    {
        return diBirthDate.getDate();
    }

    public String getBirthName()
    {
        return tiBirthName.getValue();
    }

    public String getDocNumber()
    {
        return sbIdDocNumber.getValue();
    }

    public DocumentTypes.DocumentType getDocumentType()
    {
        if (sbDocumentType.getTag() != null)
        {
            return (DocumentTypes.DocumentType) sbDocumentType.getTag();
        }
        return null;
    }

    public Date getExpiryDate()
    {
        return diExpiryDate.getDate();
    }

    /**
     * Needs at least one first name, because index 0 is read directly.
     */
    public String getFirstName()
    {
        return fniFirstNames.getFirstNames()[0];
    }

    public String getGender()
    {
        SwitchButton.SelectedValue genre = sbGender.getValue();
        if (genre == SwitchButton.SelectedValue.LEFT)
        {
            return "M";
        }
        else if (genre == SwitchButton.SelectedValue.RIGHT)
        {
            return "F";
        }
        return null;
    }

    public Date getIssuingDate()
    {
        return diIssuingDate.getVisibility() == View.VISIBLE ? diIssuingDate.getDate() : null;
    }

    /**
     * Drops the first name and joins the rest with spaces. For example, ["Jean","Paul","Marie"]
     * gives count 2, copies "Paul" and "Marie", and returns "Paul Marie". A single name returns
     * "". An empty array gives count -1, takes the empty-array branch, and joins nothing.
     */
    public String getMiddleNames()
    {
        String[] names = fniFirstNames.getFirstNames();
        if (names.length == 1)
        {
            return "";
        }
        int count = Math.min(names.length, names.length) - 1;
        Class componentType = names.getClass().getComponentType();
        Object[] middleNames;
        if (count <= 0)
        {
            middleNames = (Object[]) Array.newInstance(componentType, 0);
        }
        else
        {
            middleNames = (Object[]) Array.newInstance(componentType, count);
            System.arraycopy(names, 1, middleNames, 0, count);
        }
        return StringHelper.join((String[]) middleNames, " ");
    }

    /**
     * Expects setNationality to have run first, since the tag is cast and dereferenced without a
     * null check.
     */
    public String getNationality()
    {
        return ((Nationality) sbNationality.getTag()).label;
    }

    public String getNationalityCode()
    {
        return ((Nationality) sbNationality.getTag()).codeiso3;
    }

    public String getUsageName()
    {
        return tiUsageName.getValue();
    }

    public void setBirthDate(Date date)
    {
        diBirthDate.setDate(date);
    }

    public void setDocumentChangedListener(DocumentChangedListener documentChangedListener)
    {
        this.documentChangedListener = documentChangedListener;
    }

    /**
     * Masks all but the last four characters, with a space before them. For example, "AB1234567"
     * (9 characters) becomes five '*' followed by " 4567". Numbers of four characters or fewer are
     * shown unchanged. A null argument fails at length().
     */
    public void setDocumentNumber(String documentNumber)
    {
        String lastPart = documentNumber;

        // Mask everything but the last four characters
        if (documentNumber.length() > 4)
        {
            String str = documentNumber.substring(documentNumber.length() - 4);

            String substring = "";
            for (int i = 0; i < documentNumber.length() - 4; i++)
            {
                substring = substring + '*';
            }
            lastPart = substring + " " + str;
        }
        sbIdDocNumber.setValue(lastPart);
    }

    /**
     * The tag keeps the enum for getDocumentType, while the visible label comes from a string
     * resource per case. Constants without a case show an empty label.
     */
    public void setDocumentType(DocumentTypes.DocumentType documentType)
    {
        sbDocumentType.setTag(documentType);
        SelectButton selectButton = sbDocumentType;
        String string;
        switch (documentType)
        {
            case ID_CARD:
                string = getContext().getString(2131820898);
                break;
            case PASSEPORT:
                string = getContext().getString(2131821192);
                break;
            case RESIDENCE_PERMIT:
                string = getContext().getString(2131821201);
                break;
            default:
                string = "";
                break;
        }
        selectButton.setValue(string);
    }

    public void setFirstNames(String[] names)
    {
        fniFirstNames.setFirstNames(names);
    }

    /**
     * This is the inverse of getGender ("F" is RIGHT, "M" is LEFT). Any other input, including
     * null, leaves the current selection unchanged.
     */
    public void setGender(String genre)
    {
        if ("F".equals(genre))
        {
            sbGender.setSelectedValue(SwitchButton.SelectedValue.RIGHT);
        }
        else if ("M".equals(genre))
        {
            sbGender.setSelectedValue(SwitchButton.SelectedValue.LEFT);
        }
    }

    /**
     * The label is shown and the object is stored in the tag before revalidating, so the
     * nationality error appears at once. The tag must be set first because validateNationality
     * reads it.
     */
    public void setNationality(Nationality nationality)
    {
        SelectButton selectButton = sbNationality;
        selectButton.setValue(nationality.label);
        selectButton.setTag(nationality);
        validateNationality();
    }

    public void setUsageName(String usageName)
    {
        tiUsageName.setValue(usageName);
    }

    /**
     * All three date inputs share the fragment manager passed in by the constructor, which is the
     * fragment's child manager.
     */
    public void setupDateInputPicker(FragmentManager fragmentManager)
    {
        diBirthDate.setFragmentManager(fragmentManager);
        diIssuingDate.setFragmentManager(fragmentManager);
        diExpiryDate.setFragmentManager(fragmentManager);
    }
}
