package unnamed;

import android.view.ViewTreeObserver;

import fr.mivaro.idn.ui.dialogs.bottom.IdScanDialogTemplate;

/**
 * Fades the scan dialog's header in as its content scrolls up to the header marker: transparent at
 * the top, opaque once the marker is reached.
 */
public final class HeaderScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final IdScanDialogTemplate dialog;

    public HeaderScrollListener(IdScanDialogTemplate dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollChanged() {
        int markerTop = dialog.vHeaderDisplayingMarker.getTop();
        int scrollY = dialog.scrollView.getScrollY();
        dialog.updateHeaderAlpha(markerTop <= 0 ? (scrollY > 0 ? 1f : 0f) : (float) scrollY / markerTop);
    }
}
