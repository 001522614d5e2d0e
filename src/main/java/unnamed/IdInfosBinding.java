package unnamed;

import android.view.View;
import android.widget.Button;

import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.components.input.TextInput;

/**
 * The inputs of the ID form (view_id_info_input).
 */
public final class IdInfosBinding {
    public final View root;
    public final SwitchButton genderSwitch;
    /** A FirstNamesInput. */
    public final View firstNamesInput;
    public final TextInput birthNameInput;
    public final TextInput lastNameInput;
    public final DateInput birthDateInput;
    public final SelectButton nationalityInput;
    public final SelectButton documentTypeInput;
    public final SelectButton idNumberInput;
    public final DateInput issuingDateInput;
    public final DateInput expiryDateInput;
    public final Button nextButton;

    public IdInfosBinding(View root) {
        this.root = root;
        genderSwitch = root.findViewById(fr.mivaro.idn.R.id.sb_sex);
        firstNamesInput = root.findViewById(fr.mivaro.idn.R.id.fni_first_names);
        birthNameInput = root.findViewById(fr.mivaro.idn.R.id.ti_birth_name);
        lastNameInput = root.findViewById(fr.mivaro.idn.R.id.ti_usage_name);
        birthDateInput = root.findViewById(fr.mivaro.idn.R.id.di_birth_date);
        nationalityInput = root.findViewById(fr.mivaro.idn.R.id.sb_nationality);
        documentTypeInput = root.findViewById(fr.mivaro.idn.R.id.sb_document_type);
        idNumberInput = root.findViewById(fr.mivaro.idn.R.id.sb_id_doc_number);
        issuingDateInput = root.findViewById(fr.mivaro.idn.R.id.di_issuing_date);
        expiryDateInput = root.findViewById(fr.mivaro.idn.R.id.di_expiry_date);
        nextButton = root.findViewById(fr.mivaro.idn.R.id.btn_validate);
    }
}
