/*
 * Connects IdScanSuccessFormDialogView's fields to the views in a given view tree and later
 * releases them. The constructor looks up each child by id, checks it is present and of the
 * expected class, and stores it in the matching public field of the target. unbind nulls those
 * same fields and drops the target, so a second call fails. The descriptive strings passed with
 * each lookup only label the field in ButterKnife's exception when a view is missing or has the
 * wrong type.
 */
package fr.mivaro.idn.ui.dialogs.bottom.idscansuccessform;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;
import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class IdScanSuccessFormDialogView_ViewBinding implements Unbinder
{
    /**
     * Holds the view whose fields were filled. It is set to null on unbind, which marks the
     * binding as spent.
     */
    private IdScanSuccessFormDialogView target;

    public IdScanSuccessFormDialogView_ViewBinding(IdScanSuccessFormDialogView idScanSuccessDialogView, View view)
    {
        this.target = idScanSuccessDialogView;
        // Each lookup fails immediately if the layout lacks the id or holds another view class, so
        // layout and field types must stay in step.
        idScanSuccessDialogView.sbGender = Utils.castView(Utils.findRequiredView(view, R.id.sb_gender, "field 'sbGender'"), R.id.sb_gender, "field 'sbGender'", SwitchButton.class);
        idScanSuccessDialogView.fniFirstNames = Utils.castView(Utils.findRequiredView(view, R.id.fni_first_names, "field 'fniFirstNames'"), R.id.fni_first_names, "field 'fniFirstNames'", FirstNamesInput.class);
        idScanSuccessDialogView.tiBirthName = Utils.castView(Utils.findRequiredView(view, R.id.ti_birth_name, "field 'tiBirthName'"), R.id.ti_birth_name, "field 'tiBirthName'", TextInput.class);
        idScanSuccessDialogView.tiUsageName = Utils.castView(Utils.findRequiredView(view, R.id.ti_usage_name, "field 'tiUsageName'"), R.id.ti_usage_name, "field 'tiUsageName'", TextInput.class);
        idScanSuccessDialogView.diBirthDate = Utils.castView(Utils.findRequiredView(view, R.id.di_birth_date, "field 'diBirthDate'"), R.id.di_birth_date, "field 'diBirthDate'", DateInput.class);
        idScanSuccessDialogView.sbNationality = Utils.castView(Utils.findRequiredView(view, R.id.sb_nationality, "field 'sbNationality'"), R.id.sb_nationality, "field 'sbNationality'", SelectButton.class);
        idScanSuccessDialogView.diIssuingDate = Utils.castView(Utils.findRequiredView(view, R.id.di_issuing_date, "field 'diIssuingDate'"), R.id.di_issuing_date, "field 'diIssuingDate'", DateInput.class);
        idScanSuccessDialogView.diExpiryDate = Utils.castView(Utils.findRequiredView(view, R.id.di_expiry_date, "field 'diExpiryDate'"), R.id.di_expiry_date, "field 'diExpiryDate'", DateInput.class);
        idScanSuccessDialogView.sbIdDocNumber = Utils.castView(Utils.findRequiredView(view, R.id.sb_id_doc_number, "field 'sbIdDocNumber'"), R.id.sb_id_doc_number, "field 'sbIdDocNumber'", SelectButton.class);
        idScanSuccessDialogView.btnValidate = Utils.castView(Utils.findRequiredView(view, R.id.btn_validate, "field 'btnValidate'"), R.id.btn_validate, "field 'btnValidate'", Button.class);
        idScanSuccessDialogView.sbDocumentType = Utils.castView(Utils.findRequiredView(view, R.id.sb_document_type, "field 'sbDocumentType'"), R.id.sb_document_type, "field 'sbDocumentType'", SelectButton.class);
        idScanSuccessDialogView.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        idScanSuccessDialogView.tvLabel = Utils.castView(Utils.findRequiredView(view, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        IdScanSuccessFormDialogView target = this.target;
        // A second unbind throws instead of silently repeating, because the target was cleared the
        // first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields releases the child views. Any use of them after unbind fails with a
        // null dereference.
        target.sbGender = null;
        target.fniFirstNames = null;
        target.tiBirthName = null;
        target.tiUsageName = null;
        target.diBirthDate = null;
        target.sbNationality = null;
        target.diIssuingDate = null;
        target.diExpiryDate = null;
        target.sbIdDocNumber = null;
        target.btnValidate = null;
        target.sbDocumentType = null;
        target.tvTitle = null;
        target.tvLabel = null;
    }
}
