/*
 * Lets the user choose an identity card, passport or residence permit at signup step two.
 * onViewCreated binds the clicks, tracks the screen, gets the view model and observes the scan
 * session status. Each card click logs a tracked click and calls selectDocumentType, which starts
 * a background task on the view model and resets the shared signup state to the new type with no
 * scanned images. The documents validity button only opens an information dialog.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idtypeselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.ActionListener;
import unnamed.ActionTarget;
import unnamed.BaseFragment;
import unnamed.DateSelectionTracker;
import unnamed.DocumentsValidityDialog;
import unnamed.IdTypeSelectionRunnable;
import unnamed.IdTypeSelectionStateObserver;
import unnamed.IdTypeSelectionViewModel;
import unnamed.IdentityDocument;
import unnamed.ProgressStep;
import unnamed.SignupState;

public class IdTypeSelectionFragment
        extends BaseFragment {
    public IdTypeSelectionViewModel viewModel;
    public DateSelectionTracker analytics = new DateSelectionTracker(8);

    @Override
    public void setupHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setOnBackClickListener(new ActionListener(analytics, (ActionTarget) null));
        headerSecondary.setProgress(ProgressStep.STEP2_ID_TYPE_SELECTION.progress);
    }

    /**
     * Clears the front, back and MRZ images and marks the document as not scanned, so a scan made
     * for another type does not carry over to the new choice.
     */
    public final void selectDocumentType(IdentityDocument.DocumentType documentType) {
        new Thread(new IdTypeSelectionRunnable(viewModel)).start();
        SignupState state = viewModel.state;
        IdentityDocument document = state.document;
        document.docFront = null;
        document.docBack = null;
        document.docMrz = null;
        document.documentType = null;
        document.documentType = documentType;
        state.documentType = documentType;
        state.documentScanned = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558671, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        analytics.trackScreen();
        // The view model is fetched before the observer is built because both the observer and the
        // click handlers read viewModel. A click that ran before this line would find it null.
        viewModel = new ViewModelProvider(this).get(IdTypeSelectionViewModel.class);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // observer never touches a discarded layout.
        viewModel.repository.scanSession.status.observe(
                getViewLifecycleOwner(),
                new IdTypeSelectionStateObserver(this, this, viewModel)
        );
    }

    @OnClick
    public void onCardIdCardButtonClicked() {
        analytics.trackClick("cni","scan_de_la_PI","choix_type_PI");
        selectDocumentType(IdentityDocument.DocumentType.ID_CARD);
    }

    @OnClick
    public void onCardResidencePermitButtonClicked() {
        analytics.trackClick("titre_de_sejour","scan_de_la_PI","choix_type_PI");
        selectDocumentType(IdentityDocument.DocumentType.RESIDENCE_PERMIT);
    }

    @OnClick
    public void onDocumentsValidityButtonClicked() {
        analytics.trackClick("validite_des_documents","scan_de_la_PI","choix_type_PI");
        new DocumentsValidityDialog(requireActivity()).show();
    }

    @OnClick
    public void onCardPassportButtonClicked() {
        analytics.trackClick("passeport","scan_de_la_PI","choix_type_PI");
        selectDocumentType(IdentityDocument.DocumentType.PASSEPORT);
    }
}
