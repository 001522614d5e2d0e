package unnamed;

import fr.mivaro.idn.ui.dialogs.bottom.VerifScannedDocumentDialog;
import fr.mivaro.idn.ui.pages.signup.step2.idscan.IdScanFragment;

/**
 * The scanned-document check of the scan page: retry films again, validate hands the image on.
 */
public final class IdScanVerifListener implements VerifScannedDocumentDialog.Listener {
    public final IdScanFragment host;

    public IdScanVerifListener(IdScanFragment host) {
        this.host = host;
    }
}
