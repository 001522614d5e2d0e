package unnamed;

import android.view.ViewTreeObserver;

import fr.mivaro.idn.ui.dialogs.bottom.AR24HelpDialog;

/**
 * Fades the AR24 help header in as the marker under the intro scrolls out of sight.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AR24HelpDialog dialog;

    public ScrollChangedListener(AR24HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollChanged() {
        int markerTop = dialog.vHeaderDisplayingMarker.getTop();
        int height = Math.max(1, dialog.headerTertiary.getHeight());
        double progress = (dialog.scrollView.getScrollY() - markerTop + height) / (double) height;
        dialog.scrollProgress = progress;
        dialog.updateHeaderAlpha((float) progress);
    }
}
