package util.grid.view;

/**
 * Written from its callers in util: only the members they use.
 */
public class AnimatedBitmapView {

    public AnimatedBitmapView(android.app.Activity a0, util.grid.view.PickerView a1, util.grid.core.anim.Animator2 a2) {}

    public void clearState() {
    }

    public void dispatchTouchEvent(android.view.MotionEvent a0) {
    }

    public boolean hitTest(int a0, int a1) {
        return false;
    }

    public void recycle() {
    }

    public void refresh() {
    }

    public void reset() {
    }

    public void setFlipped(boolean a0) {
    }

    public void setLayoutMode(int a0) {
    }

    public void setPrimaryFlag(boolean a0) {
    }

    public void setStateAndProgress(int a0, int a1) {
    }
}
