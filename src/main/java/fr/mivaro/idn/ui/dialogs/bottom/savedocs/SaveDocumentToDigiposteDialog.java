/*
 * Shows a bottom sheet that offers to save a document. Its content is a
 * SaveDocumentToDigiposteView, and its state lives in a fragment-scoped SaveDocumentViewModel
 * whose status is observed by a StatusObserver. The add button marks the status as ongoing and
 * runs the view model on a new thread. The decline button records analytics and dismisses.
 * Whenever the sheet is dismissed and an owner was given, the owner's repository status is reset
 * and that repository is run on a background thread.
 */
package fr.mivaro.idn.ui.dialogs.bottom.savedocs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.AnalyticsTracker;
import unnamed.BackgroundTask;
import unnamed.DgpRepository;
import unnamed.DocumentComponent;
import unnamed.Results;
import unnamed.SaveDocumentViewModel;
import unnamed.StatusObserver;

public class SaveDocumentToDigiposteDialog extends BottomSheetDialogFragment {
    public static final int dialogStyle = 0;

    public SaveDocumentToDigiposteDialog() {
    }

    public SaveDocumentToDigiposteDialog(DocumentComponent documentComponent) {
        // Only this constructor sets owner. A dialog built with the no-argument one, as the
        // framework does when it recreates a fragment, skips the repository reset in onDismiss.
        this.owner = documentComponent;
    }

    public SaveDocumentToDigiposteView view;

    public DocumentComponent owner;

    public SaveDocumentViewModel viewModel;

    public final AnalyticsTracker analytics = new AnalyticsTracker(3);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so back presses and taps outside do not close the sheet; it closes
        // through dismiss().
        setCancelable(false);
        setStyle(0, 2131886461);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new SaveDocumentToDigiposteView(getContext());
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SaveDocumentViewModel.class);
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // even if the fragment lives on.
        viewModel.status.observe(getViewLifecycleOwner(), new StatusObserver(this));
        analytics.trackScreen("popin_dgp", "partage_de_la_PI_\u00e0_DGP");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner == null) {
            return;
        }
        DgpRepository dgpRepository = owner.dgpComponent.repository;
        // The status is reset before the worker starts, so observers of the repository see the
        // initial state first.
        dgpRepository.status.setValue(Results.initial());
        new Thread(new BackgroundTask(dgpRepository)).start();
    }

    @OnClick
    public void onAddToSafeButtonClicked() {
        // The ongoing state is set before the thread starts, so the observer shows it before the
        // background work can post anything.
        viewModel.status.setValue(new SaveStatus(SaveStatus.State.ONGOING));
        new Thread(new BackgroundTask(viewModel)).start();
        // isRetry picks the events. A retry logs only the retry event. A first attempt logs the
        // add event plus the success result.
        if (view.isRetry) {
            analytics.trackEvent("reessayer_dgp", "partage_de_la_PI_\u00e0_DGP");
        } else {
            analytics.trackEvent("ajouter_dans_dgp", "partage_de_la_PI_\u00e0_DGP");
            analytics.trackResult("dgp_ok", "message_dgp", "document_ajout\u00e9", "partage_de_la_PI_\u00e0_DGP");
        }
    }

    @OnClick
    public void onNoThanksButtonClicked() {
        analytics.trackEvent("non_merci", "partage_de_la_PI_\u00e0_DGP");
        analytics.trackResult("dgp_ko", "message_dgp", "erreur_chargement", "partage_de_la_PI_\u00e0_DGP");
        dismiss();
    }
}
