/*
 * CoordinatorLayout behavior that lets the user drag a view vertically by changing its top/bottom
 * offset, and fling it on release with an OverScroller. onInterceptTouchEvent claims the gesture
 * on a down event over a draggable child, or when a drag moves past the touch slop. onTouchEvent
 * then applies moves, starts the fling on up and resets state on up or cancel. FlingRunnable
 * writes the scroller's current y into the offset and calls onFlingFinished when the scroller
 * stops. The base canDragView returns false, so dragging only starts in a subclass that overrides
 * it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewFlingBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * -1 means no pointer is tracked; it is reset on each down event and at the end of a gesture.
     */
    public int activePointerId = -1;
    public FlingRunnable flingRunnable;
    public boolean isBeingDragged;
    /**
     * Y of the last handled event, truncated to int; moves are measured from it.
     */
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * -1 until the first intercept call reads the scaled touch slop from ViewConfiguration.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public ViewFlingBehavior() {
    }

    public final class FlingRunnable implements Runnable {
        public final CoordinatorLayout parent;
        public final V target;

        public FlingRunnable(CoordinatorLayout parent, V target) {
            this.parent = parent;
            this.target = target;
        }

        @Override
        public final void run() {
            OverScroller overScroller;
            View view = this.target;
            ViewFlingBehavior<V> viewFlingBehavior = ViewFlingBehavior.this;
            // Returns at once when there is no view or no scroller.
            if (view == null || (overScroller = viewFlingBehavior.scroller) == null) {
                return;
            }
            // computeScrollOffset returns false once the fling has ended; otherwise it advances
            // the scroller so getCurrY holds the next position.
            if (!overScroller.computeScrollOffset()) {
                viewFlingBehavior.onFlingFinished(view, this.parent);
            } else {
                // Integer extremes as limits make the range check in clampAndSetOffset pass
                // whatever the current offset is.
                viewFlingBehavior.setTopAndBottomOffsetUnbounded(this.parent, view, viewFlingBehavior.scroller.getCurrY());
                ViewCompat.d.m(view, this);
            }
        }
    }

    @Override // androidx.coordinatorlayout.widget.Behavior
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        int findPointerIndex;
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // A move during a drag is intercepted once it passes the slop: with lastTouchY 100, slop 8
        // and y 109, 9 > 8 returns true and stores 109. A lost pointer id returns false.
        if (ev.getActionMasked() == 2 && this.isBeingDragged) {
            int i = this.activePointerId;
            if (i == -1 || (findPointerIndex = ev.findPointerIndex(i)) == -1) {
                return false;
            }
            int y = (int) ev.getY(findPointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        if (ev.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) ev.getX();
            int y2 = (int) ev.getY();
            // A drag starts only if canDragView accepts the child and parent.j returns true for
            // the touch point.
            boolean z = canDragView(child) && parent.j(child, x, y2);
            this.isBeingDragged = z;
            if (z) {
                this.lastTouchY = y2;
                this.activePointerId = ev.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // Touching a view that is still flinging stops the fling and claims the gesture at
                // once.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Events that reach here feed the velocity tracker; the two true returns above skip it.
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return false;
    }

    @Override // androidx.coordinatorlayout.widget.Behavior
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        int actionMasked = ev.getActionMasked();
        boolean flung = false;
        if (actionMasked == 2) {
            // ACTION_MOVE: drag the view by the pointer's vertical movement
            int findPointerIndex = ev.findPointerIndex(this.activePointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) ev.getY(findPointerIndex);
            // The offset follows the finger: with the default range -200..0 for height 200, offset
            // -50 and the finger 30 px lower, dy is -30 and the new offset is -20.
            int dy = this.lastTouchY - y;
            this.lastTouchY = y;
            int minDragOffset = getMinDragOffset(child);
            clampAndSetOffset(parent, child, getDragOffset() - dy, minDragOffset, 0);
        } else if (actionMasked == 1 || actionMasked == 3) {
            // ACTION_UP starts a fling when velocity is tracked; ACTION_CANCEL only ends the drag
            VelocityTracker upTracker = this.velocityTracker;
            if (actionMasked == 1 && upTracker != null) {
                upTracker.addMovement(ev);
                // Velocity in pixels per second, read for the active pointer.
                this.velocityTracker.computeCurrentVelocity(1000);
                float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                // The fling is bounded to -getMaxDragOffset..0, which is the drag range when the
                // default offsets are used.
                int minOffset = -getMaxDragOffset(child);
                FlingRunnable flingRunnable = this.flingRunnable;
                // A pending fling is removed from the child so only one runnable drives the
                // scroller.
                if (flingRunnable != null) {
                    child.removeCallbacks(flingRunnable);
                    this.flingRunnable = null;
                }
                if (this.scroller == null) {
                    this.scroller = new OverScroller(child.getContext());
                }
                this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, minOffset, 0);
                // If the scroller has already finished, onFlingFinished runs right away and no
                // runnable is started.
                if (this.scroller.computeScrollOffset()) {
                    FlingRunnable newRunnable = new FlingRunnable(parent, child);
                    this.flingRunnable = newRunnable;
                    ViewCompat.d.m(child, newRunnable);
                } else {
                    onFlingFinished(child, parent);
                }
                // Reports the up event as handled even though isBeingDragged is cleared below.
                flung = true;
            }
            // Up and cancel both end the drag and release the tracker, so the closing event is not
            // added to it below.
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker endTracker = this.velocityTracker;
            if (endTracker != null) {
                endTracker.recycle();
                this.velocityTracker = null;
            }
        } else if (actionMasked == 6) {
            // ACTION_POINTER_UP: hand tracking over to the remaining pointer
            int newIndex = ev.getActionIndex() == 0 ? 1 : 0;
            // The new active pointer is index 1 when the lifted pointer was at index 0, otherwise
            // index 0.
            this.activePointerId = ev.getPointerId(newIndex);
            this.lastTouchY = (int) (ev.getY(newIndex) + 0.5f);
        }
        VelocityTracker velocityTracker = this.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return this.isBeingDragged || flung;
    }

    /**
     * Applies the value of ViewFinder.clamp(newOffset, minOffset, maxOffset) and returns the old
     * offset minus the new one; a move from -50 to -80 returns 30. Nothing changes and 0 is
     * returned when minOffset is 0, when the current offset lies outside the range, or when the
     * value equals the current offset.
     */
    public int clampAndSetOffset(CoordinatorLayout coordinatorLayout, V v, int newOffset, int minOffset, int maxOffset) {
        int topAndBottomOffset = getTopAndBottomOffset();
        if (minOffset != 0 && topAndBottomOffset >= minOffset && topAndBottomOffset <= maxOffset) {
            int clamp = ViewFinder.clamp(newOffset, minOffset, maxOffset);
            if (topAndBottomOffset != clamp) {
                // Without an offset helper the value waits in pendingOffset; with one, it is
                // applied only if it differs from the helper's offset.
                OffsetHelper offsetHelper = this.offsetHelper;
                if (offsetHelper != null) {
                    if (offsetHelper.offset != clamp) {
                        offsetHelper.offset = clamp;
                        offsetHelper.apply();
                    }
                } else {
                    this.pendingOffset = clamp;
                }
                return topAndBottomOffset - clamp;
            }
        }
        return 0;
    }

    public boolean canDragView(V v) {
        return false;
    }

    /**
     * Default drag limits span the view's height, so height 200 gives the range -200..0.
     */
    public int getMaxDragOffset(V v) {
        return v.getHeight();
    }

    public int getMinDragOffset(V v) {
        return -v.getHeight();
    }

    public int getDragOffset() {
        return getTopAndBottomOffset();
    }

    public final void setTopAndBottomOffsetUnbounded(CoordinatorLayout coordinatorLayout, View view, int offset) {
        clampAndSetOffset(coordinatorLayout, (V) view, offset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public ViewFlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Hook for subclasses, called when a fling ends or finishes at once; it does nothing here.
     */
    public void onFlingFinished(View view, CoordinatorLayout coordinatorLayout) {
    }
}
