/*
 * Stores a progress value and two boolean flags read from the MOTION_HELPER style attributes, and
 * implements TransitionHost.Listener for show and hide events. Setting the progress also refreshes
 * the array B with views looked up in the parent by the ids in v, and points viewsSnapshot at that
 * array.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MotionHelper extends androidx.constraintlayout.widget.b implements TransitionHost.Listener {
    public float progress = 0.0f;
    public View[] viewsSnapshot;
    public boolean primaryFlag;
    public boolean secondaryFlag;

    /**
     * Reads only indices 0 and 1 of the MOTION_HELPER set: index 0 goes into primaryFlag and index
     * 1 into secondaryFlag, each defaulting to its current value. A null attribute set leaves both
     * flags unchanged.
     */
    @Override
    public final void j(AttributeSet attributeSet) {
        super.j(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = this.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.MOTION_HELPER);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; ++i) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.secondaryFlag = obtainStyledAttributes.getBoolean(index, this.secondaryFlag);
                } else if (index == 0) {
                    this.primaryFlag = obtainStyledAttributes.getBoolean(index, this.primaryFlag);
                }
            }
            // The TypedArray is recycled after reading so the framework can reuse it.
            obtainStyledAttributes.recycle();
        }
    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void onShow() {

    }

    public void setProgress(float progress) {
        this.progress = progress;
        int childCount;
        View child;
        // When w is zero or negative, B and viewsSnapshot are left untouched.
        if (this.w > 0) {
            // In this branch the parent must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            ConstraintLayout cachedParent = (ConstraintLayout) this.getParent();
            // B is reused when its length already equals w and is otherwise replaced with a new
            // array of w entries, so the fill loop never writes past its end.
            if (this.B != null && this.B.length == this.w) {
                View[] viewSnapshot = this.B;
            } else {
                this.B = new View[this.w];
            }

            // Slot i receives what the parent's b returns for v[i], so v must hold at least w
            // entries.
            for (childCount = 0; childCount < this.w; ++childCount) {
                int viewId = this.v[childCount];
                View viewById = cachedParent.b(viewId);
                this.B[childCount] = viewById;
            }

            // viewsSnapshot refers to the same array as B, not to a copy, so later changes to B
            // show through it.
            this.viewsSnapshot = this.B;

            for (childCount = 0; childCount < this.w; ++childCount) {
                child = this.viewsSnapshot[childCount];
            }
        } else {

            ViewGroup currentParent = (ViewGroup) this.getParent();
            childCount = currentParent.getChildCount();

            for (int counter = 0; counter < childCount; ++counter) {
                View viewChild = currentParent.getChildAt(counter);
                if (viewChild instanceof MotionHelper) {

                }
            }

        }
    }

    public float getProgress() {
        return this.progress;
    }

    protected MotionHelper() {
        super(null);
    }
}
