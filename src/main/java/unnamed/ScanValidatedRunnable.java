package unnamed;

import android.content.Intent;

import fr.mivaro.idn.ui.pages.signup.step2.idscan.IdScanView;
import fr.mivaro.idn.ui.pages.signup.step2.idscananalysis.IdScanAnalysisActivity;

/**
 * Hands the document image the user validated to the analysis: it is kept in the sign-up for
 * the analysis page, which offers manual scan again when the scan view already did.
 */
public final class ScanValidatedRunnable implements Runnable {
    public final IdScanView view;
    public final byte[] image;

    public ScanValidatedRunnable(IdScanView view, byte[] image) {
        this.view = view;
        this.image = image;
    }

    @Override
    public void run() {
        ApplicationComponent.from(view.getContext()).get(SignupFlowState.class).scannedDocument = image;
        view.getContext().startActivity(new Intent(view.getContext(), IdScanAnalysisActivity.class)
                .putExtra("POST_SCAN_SHOULD_SHOW_MANUAL_SCAN", view.manualScanEnabled));
    }
}
