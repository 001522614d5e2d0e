/*
 * A full-screen dialog telling the user that the identity scan is blocked after too many failures;
 * its one handler switches to manual entry. The template superclass builds the content from the
 * given layout id. The tracker passed in records both the screen and the click.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.OnClick;

import unnamed.BlockedHandler;
import unnamed.ScanAnalytics;

public class TooManyFailedScanAttemptsDialog extends IdScanDialogTemplate {

    public BlockedHandler blockedHandler;
    /**
     * Must be non-null, because onCreate and onManualClick call it without a check.
     */
    public ScanAnalytics analyticsTracker;

    public TooManyFailedScanAttemptsDialog(Context context, BlockedHandler blockedHandler, ScanAnalytics analyticsTracker) {
        super(context,  2131558554, true);

        this.blockedHandler = blockedHandler;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate so the window spans the whole screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        analyticsTracker.trackScreen("blocage_scan", "scan_de_la_PI", "echecs_scan_de_la_PI");
    }

    @OnClick(2131361937)
    public void onManualClick() {
        // withDismissListener(null) runs before dismiss(), so the dismissal happens with a null
        // listener. The next step then comes from onManualEntryChosen.
        withDismissListener(null);
        dismiss();
        analyticsTracker.trackClick("blocage_saisir_manuellement", "scan_de_la_PI", "echecs_scan_de_la_PI");
        blockedHandler.onManualEntryChosen();
    }
}
