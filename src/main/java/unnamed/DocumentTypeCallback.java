package unnamed;

import fr.mivaro.idn.ui.pages.signup.step2.idtypechange.IdTypeChangeView;

/**
 * Applies a document type chosen in the type picker to the ID info form and to the sign-up.
 */
public final class DocumentTypeCallback implements IdTypeChangeView.Listener {
    public final IdInfosInputFragment fragment;

    public DocumentTypeCallback(IdInfosInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDocumentTypeSelected(DocumentType documentType) {
        fragment.viewModel.session.countryCode = documentType;
        // The change is done: the picker does not reopen on the next resume.
        fragment.viewModel.session.idNumberState = null;
        fragment.binding.setDocumentType(documentType);
    }
}
