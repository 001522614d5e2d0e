/*
 * Repositions the owner's PopupWindow F relative to the host view whenever the host's size changes
 * while the popup is showing.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupLayoutListener implements View.OnLayoutChangeListener {
    public final com.google.android.exoplayer2.ui.d owner;

    public PopupLayoutListener(com.google.android.exoplayer2.ui.d owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View host, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        com.google.android.exoplayer2.ui.d owner = this.owner;
        int newWidth = right - left;
        int newHeight = bottom - top;
        int oldWidth = oldRight - oldLeft;
        int oldHeight = oldBottom - oldTop;
        // Only a change in size counts: a move that keeps the width and height, such as left 0 to
        // 10 with right 100 to 110, leaves the popup where it is.
        if (newWidth != oldWidth || newHeight != oldHeight) {
            PopupWindow popupWindow = owner.F;
            if (popupWindow.isShowing()) {
                owner.q();
                int width = owner.getWidth() - popupWindow.getWidth();
                final int padding = owner.G;
                // With an owner width of 1080, a popup width of 400 and G of 16, the x offset is
                // 664 and the y offset is −(popup height + 16); passing −1 for width and height
                // keeps the popup's current size.
                popupWindow.update(host, width - padding, -popupWindow.getHeight() - padding, -1, -1);
            }
        }
    }
}
