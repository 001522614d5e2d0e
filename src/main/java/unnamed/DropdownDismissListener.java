/*
 * When an autocomplete dropdown is dismissed, marks the TapController's popup dirty, stamps the
 * dismissal time in epoch milliseconds and unchecks its icon.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final TapController host;

    @Override
    public final void onDismiss() {
        TapController tapController = this.host;
        tapController.popupDirty = true;
        tapController.popupDismissedAt = System.currentTimeMillis();
        tapController.setIconChecked(false);
    }

    public DropdownDismissListener(TapController tapController) {
        this.host = tapController;
    }
}
