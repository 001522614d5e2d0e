package fr.mivaro.idn.ui.dialogs.bottom;

import android.content.Context;

import butterknife.OnClick;

import unnamed.ManualEntryListener;
import unnamed.ScanAnalytics;

/**
 * Dialog warning the user that the document could not be read and offering manual entry. The
 * caller handles what happens when the user clicks the "Manual entry" button.
 */
public class IdScanErrorUnreadableDocumentDialog extends IdScanDialogTemplate {

  public ManualEntryListener manualEntryListener;
  public ScanAnalytics analytics2;

  /**
   * The screen view is tracked in the constructor, so each instance logs it once even if it is
   * never shown.
   */
  public IdScanErrorUnreadableDocumentDialog(Context context, ManualEntryListener manualEntryListener,
      ScanAnalytics analytics2) {
    super(context, 2131558534, false);
    this.manualEntryListener = manualEntryListener;
    this.analytics2 = analytics2;

    analytics2.trackScreen("popin_echec_analyse_pi",
        "scan_de_la_PI",
        "echecs_scan_de_la_PI");
  }

  /**
   * The dismiss listener is cleared before dismissing, so a manual entry does not also trigger the
   * usual dismiss handling.
   */
  @OnClick(2131361937) public void onManualClick() {
    withDismissListener(null);
    dismiss();
    analytics2.trackClick("echec_analyse_saisie_manuelle",
        "scan_de_la_PI",
        "echecs_scan_de_la_PI");
    manualEntryListener.onManualEntry();
  }
}
