package unnamed;

import com.galtador.idv.sdk.doc.api.CaptureResult;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.signup.step2.idscan.IdScanView;

/**
 * Hands a capture result to the scan view's thread: 0 the captured document goes to the listener;
 * 1 a processed frame shows a warning while no document is found in it.
 */
public final class IdScanFrameRunnable implements Runnable {
    public final IdScanView view;
    public final CaptureResult result;
    public final int kind;

    public IdScanFrameRunnable(IdScanView view, CaptureResult result, int kind) {
        this.view = view;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            if (view.listener != null) {
                view.listener.onDocumentCaptured(result);
            }
            return;
        }
        view.idScanOverlayHints.setDetectionWarningMessage(result.quadrangle.isEmpty()
                ? view.getContext().getString(R.string.id_scan_no_document) : "");
    }
}
