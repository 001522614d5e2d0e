package fr.mivaro.idn.ui.dialogs.bottom;

import unnamed.BaseBottomDialog;

/**
 * Dialog notifying user that this identity verification is not available in every post office.
 */
public class IdVerifNotAvailableInAllPostOfficesDialog extends BaseBottomDialog {

  /**
   * Passes a null context to the base dialog.
   */
  protected IdVerifNotAvailableInAllPostOfficesDialog() {
    super(null);
  }
}
