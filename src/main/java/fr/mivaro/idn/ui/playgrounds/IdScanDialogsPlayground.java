/*
 * Lets the user open each ID scan error dialog on demand. Every button handler builds a fresh
 * dialog, registers this activity as its dismiss listener and shows it, so each dismissal shows a
 * short toast. The unreadable-document dialog also receives this activity as its action listener,
 * whose callback does nothing. onCreate must set the layout before binding so the buttons can be
 * found.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialogs.bottom.IdScanErrorExpiredDocumentDialog;
import fr.mivaro.idn.ui.dialogs.bottom.IdScanErrorExpiredDocumentDialog.ExpiredDocumentType;
import fr.mivaro.idn.ui.dialogs.bottom.IdScanErrorUnreadableDocumentDialog;

import unnamed.BaseActivity;
import unnamed.DialogActionListener;
import unnamed.IdScanDialogsViewModel;
import unnamed.UnreadableDocumentOptions;
import unnamed.ServiceUnavailableDialog;
import unnamed.UnsupportedDocumentTypeDialog;

public class IdScanDialogsPlayground extends BaseActivity implements DialogInterface.OnDismissListener, DialogActionListener {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_playground_idscan_dialog);
    // Binding uses the decor view, so it only finds the buttons because setContentView ran first.
    ButterKnife.bind(this, getWindow().getDecorView());
    // ViewModelProvider with this activity scopes the model to the activity, so the same instance
    // comes back after a configuration change.
    IdScanDialogsViewModel viewModel = new ViewModelProvider(this).get(IdScanDialogsViewModel.class);
  }

  @Override
  public void onDialogAction() {
    // intentionally left empty
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Reached for every dialog shown from this screen, because each handler passes this activity
    // as the dismiss listener.
    Toast.makeText(this, "> dialog dimissed", Toast.LENGTH_SHORT).show();
  }

  @OnClick(fr.mivaro.idn.R.id.button_expired_document_id_card)
  public void onExpiredDocumentIdCardButtonClicked() {
    // The three expired-document handlers differ only in the document type given to the dialog.
    IdScanErrorExpiredDocumentDialog dialog =
      new IdScanErrorExpiredDocumentDialog(this, ExpiredDocumentType.ID_CARD);
    // The listener is set before show so a dismissal right after showing still reaches onDismiss.
    dialog.withDismissListener(this);
    dialog.show();
  }

  @OnClick(fr.mivaro.idn.R.id.button_expired_document_passeport)
  public void onExpiredDocumentPasseportButtonClicked() {
    IdScanErrorExpiredDocumentDialog dialog =
      new IdScanErrorExpiredDocumentDialog(this, ExpiredDocumentType.PASSEPORT);
    dialog.withDismissListener(this);
    dialog.show();
  }

  @OnClick(fr.mivaro.idn.R.id.button_expired_document_residence_permit)
  public void onExpiredDocumentResidencePermitButtonClicked() {
    IdScanErrorExpiredDocumentDialog dialog =
      new IdScanErrorExpiredDocumentDialog(this, ExpiredDocumentType.RESIDENCE_PERMIT);
    dialog.withDismissListener(this);
    dialog.show();
  }

  @OnClick(fr.mivaro.idn.R.id.button_service_unavailable)
  public void onServiceUnavailableButtonClicked() {
    ServiceUnavailableDialog dialog = new ServiceUnavailableDialog(this);
    dialog.withDismissListener(this);
    dialog.show();
  }

  @OnClick(fr.mivaro.idn.R.id.button_unreadable_document)
  public void onUnreadableDocumentButtonClicked() {
    // This activity is passed twice, and a new options object is built on every click, so no state
    // carries over between dialogs.
    IdScanErrorUnreadableDocumentDialog dialog =
      new IdScanErrorUnreadableDocumentDialog(this, this, new UnreadableDocumentOptions());
    dialog.withDismissListener(this);
    dialog.show();
  }

  @OnClick(fr.mivaro.idn.R.id.button_unsupported_document_type)
  public void onUnsupportedDocumentTypeButtonClicked() {
    UnsupportedDocumentTypeDialog dialog = new UnsupportedDocumentTypeDialog(this);
    dialog.withDismissListener(this);
    dialog.show();
  }

}
