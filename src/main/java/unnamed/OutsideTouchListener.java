/*
 * Turns touches outside a dialog's content into events the Dialog itself handles. It offsets the
 * content's bounds by the stored window origin, tests the touch point against them, and for a
 * point outside hands the dialog a copy of the event.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only the left and top of windowRect are kept, and the touch slop is read once from this
     * dialog's context.
     */
    public OutsideTouchListener(Dialog dialog, Rect windowRect) {
        this.dialog = dialog;
        left = windowRect.left;
        top = windowRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentRoot = view.findViewById(android.R.id.content);
        // Adds the window origin so the rectangle is offset the same way before the event point is
        // tested.
        int contentLeft = left + contentRoot.getLeft();
        int contentTop = top + contentRoot.getTop();
        RectF localVisibleRect = new RectF(
                contentLeft,
                contentTop,
                contentRoot.getWidth() + contentLeft,
                contentTop + contentRoot.getHeight()
        );

        if (!localVisibleRect.contains(event.getX(), event.getY())) {
            // A copy is changed so the caller's event stays as it was.
            final MotionEvent tempEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                tempEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Below API 28 the copy becomes a down event placed just beyond the slop at the
            // top-left, replacing any action set above; with a slop of 8 the point is (-9, -9).
            if (Build.VERSION.SDK_INT < 28) {
                tempEvent.setAction(MotionEvent.ACTION_DOWN);
                float coord = -touchSlop - 1;
                tempEvent.setLocation(coord, coord);
            }

            // performClick runs before dispatch, and the dialog's handling result is returned.
            view.performClick();
            return dialog.onTouchEvent(tempEvent);
        }

        // A touch inside the content returns false, leaving it to the view.
        return false;
    }
}
