package unnamed;

import android.view.View;

/**
 * One listener class serves many views; kind picks the branch and target must be of the type
 * that branch casts to, or a ClassCastException is thrown.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContactClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 21: {
                IdentitySummaryFragment fragment = (IdentitySummaryFragment) target;
                AnalyticsTracker.trackTouchWithChapters("valider", "verification_des_informations", "recapitulatif_informations_personnelles");
                // The identity is sent on a background thread (PATCH /identity); the summary
                // state reports loading first, then the result.
                fragment.viewModel.summaryState.setValue(new LoadingState(LoadingState.LOADING));
                new Thread(new DispatchRunnable(12, fragment.viewModel)).start();
                return;
            }
            case 22: {
                IdInfosInputFragment fragment = (IdInfosInputFragment) target;
                // The number is typed on its own screen, with help for the chosen document type;
                // the result comes back to handleIdNumber.
                fragment.openIdNumberInput();
                return;
            }
            case 25: {
                IdTypeSelectionFragment fragment = (IdTypeSelectionFragment) target;
                AnalyticsTracker.trackNavigationWithChapter("titre_de_sejour", "verification_des_informations", "choix_type_PI");
                // The document type is stored on the session before navigating, so the info input
                // step reads it.
                fragment.viewModel.session.countryCode = DocumentType.RESIDENCE_PERMIT;
                fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP2_ID_INFOS_INPUT, true);
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
