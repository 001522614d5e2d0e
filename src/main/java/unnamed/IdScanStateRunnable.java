package unnamed;

import fr.mivaro.idn.ui.components.IdScanOverlayHints;
import fr.mivaro.idn.ui.pages.signup.step2.idscan.IdScanView;

/**
 * Changes of the scan's state, run on the scan view's thread: 0 the capture gave no document, so
 * scanning goes on; 1 a document was captured; 2 the first frame was processed, so scanning has
 * begun and the manual capture countdown starts.
 */
public final class IdScanStateRunnable implements Runnable {
    public final IdScanView view;
    public final int state;

    public IdScanStateRunnable(IdScanView view, int state) {
        this.view = view;
        this.state = state;
    }

    @Override
    public void run() {
        switch (state) {
            case 0:
                view.startCapture();
                break;
            case 1:
                view.manualScanTimer.cancel();
                view.manualScanEnabled = false;
                view.updateManualScanViews();
                break;
            default:
                view.idScanOverlayHints.applyHintState(IdScanOverlayHints.HintState.SCANNING);
                view.manualScanTimer.start();
                break;
        }
    }
}
