package unnamed;

import android.app.Activity;

import fr.mivaro.idn.ui.pages.signup.step2.idtypechange.IdTypeChangeView;

/**
 * Bottom dialog to change the identity document type: the current type's card shows as selected,
 * a tap on another card reports that type and closes the dialog.
 */
public final class DocumentTypePicker {

    private DocumentTypePicker() {
    }

    public static BaseBottomDialog show(Activity activity, DocumentType current, IdTypeChangeView.Listener listener) {
        BaseBottomDialog dialog = new BaseBottomDialog(activity);
        IdTypeChangeView view = new IdTypeChangeView(activity);
        view.cardIdCard.setSelected(current == DocumentType.ID_CARD);
        view.cardPassport.setSelected(current == DocumentType.PASSEPORT);
        view.cardResidencePermit.setSelected(current == DocumentType.RESIDENCE_PERMIT);
        view.listener = documentType -> {
            dialog.dismiss();
            listener.onDocumentTypeSelected(documentType);
        };
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
