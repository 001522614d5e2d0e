/*
 * ConstraintLayout that adds the app's state_error drawable state while hasError is true, so
 * state-list drawables and colours can react to it. setError stores the flag and refreshes the
 * drawable state, which calls onCreateDrawableState again.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CustomConstraintLayoutWithError extends ConstraintLayout {

    public static final int[] ERROR_STATE_SET = {fr.mivaro.idn.R.attr.state_error};

    public boolean hasError = false;

    public CustomConstraintLayoutWithError(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        if (!hasError) {
            return super.onCreateDrawableState(extraSpace);
        }

        // Asks for one extra slot, so that mergeDrawableStates has room for the error state.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);

        mergeDrawableStates(drawableState, ERROR_STATE_SET);

        return drawableState;
    }

    public void setError(boolean hasError) {
        this.hasError = hasError;

        refreshDrawableState();
    }
}
