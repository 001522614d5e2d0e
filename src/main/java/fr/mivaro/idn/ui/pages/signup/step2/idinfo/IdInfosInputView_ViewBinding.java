/*
 * Wires the identity-information form view to its inflated layout: the constructor looks up each
 * of twelve child views by resource id inside the given source view and assigns it, cast to the
 * expected widget type, to the matching field of the target. Every lookup is required, so the
 * layout holding all these ids must already be inflated before this runs. Only field references
 * are set here, and no listeners are attached.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idinfo;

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

public class IdInfosInputView_ViewBinding implements Unbinder {
  /**
   * ButterKnife's findRequiredView throws if an id is absent from source, and castView throws if
   * the found view is not of the given class; both put the quoted field name in the message. A
   * failure stops at that field, so the later fields stay unassigned.
   */
  public IdInfosInputView_ViewBinding(IdInfosInputView target, View source) {
    // The gender field is looked up under the sb_sex id, so the layout must use that id for the
    // gender switch.
    target.sbGender = Utils.castView(Utils.findRequiredView(source, R.id.sb_sex, "field 'sbGender'"), R.id.sb_sex, "field 'sbGender'", SwitchButton.class);
    target.fniFirstNames = Utils.castView(Utils.findRequiredView(source, R.id.fni_first_names, "field 'fniFirstNames'"), R.id.fni_first_names, "field 'fniFirstNames'", FirstNamesInput.class);
    target.tiBirthName = Utils.castView(Utils.findRequiredView(source, R.id.ti_birth_name, "field 'tiBirthName'"), R.id.ti_birth_name, "field 'tiBirthName'", TextInput.class);
    target.tiUsageName = Utils.castView(Utils.findRequiredView(source, R.id.ti_usage_name, "field 'tiUsageName'"), R.id.ti_usage_name, "field 'tiUsageName'", TextInput.class);
    target.diBirthDate = Utils.castView(Utils.findRequiredView(source, R.id.di_birth_date, "field 'diBirthDate'"), R.id.di_birth_date, "field 'diBirthDate'", DateInput.class);
    target.sbNationality = Utils.castView(Utils.findRequiredView(source, R.id.sb_nationality, "field 'sbNationality'"), R.id.sb_nationality, "field 'sbNationality'", SelectButton.class);
    target.diIssuingDate = Utils.castView(Utils.findRequiredView(source, R.id.di_issuing_date, "field 'diIssuingDate'"), R.id.di_issuing_date, "field 'diIssuingDate'", DateInput.class);
    target.diExpiryDate = Utils.castView(Utils.findRequiredView(source, R.id.di_expiry_date, "field 'diExpiryDate'"), R.id.di_expiry_date, "field 'diExpiryDate'", DateInput.class);
    target.sbIdDocNumber = Utils.castView(Utils.findRequiredView(source, R.id.sb_id_doc_number, "field 'sbIdDocNumber'"), R.id.sb_id_doc_number, "field 'sbIdDocNumber'", SelectButton.class);
    target.btnValidate = Utils.castView(Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate'"), R.id.btn_validate, "field 'btnValidate'", Button.class);
    target.sbDocumentType = Utils.castView(Utils.findRequiredView(source, R.id.sb_document_type, "field 'sbDocumentType'"), R.id.sb_document_type, "field 'sbDocumentType'", SelectButton.class);
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Clears nothing, so the target's fields keep pointing at these views after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
