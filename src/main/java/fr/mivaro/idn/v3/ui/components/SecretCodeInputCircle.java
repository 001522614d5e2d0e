/*
 * Circle image that adds a custom "error" or "filled" drawable state, so a state-list drawable can
 * change its look. Error wins when both flags are set. Each setter calls refreshDrawableState,
 * which makes the framework rebuild the state through onCreateDrawableState.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import fr.mivaro.idn.R;

public class SecretCodeInputCircle extends AppCompatImageView {

    private static final int[] errorStateSet = {R.attr.state_error};
    private static final int[] filledStateSet = {R.attr.state_filled};

    private boolean error;
    private boolean filled;

    public SecretCodeInputCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (!hasActiveState()) {
            return super.onCreateDrawableState(extraSpace);
        }
        int[] activeState = getActiveStateSet();
        int[] drawableState = super.onCreateDrawableState(extraSpace + activeState.length);
        return ImageView.mergeDrawableStates(drawableState, activeState);
    }

    public void setError(boolean error) {
        this.error = error;
        refreshDrawableState();
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
        refreshDrawableState();
    }

    private boolean hasActiveState() {
        return error || filled;
    }

    private int[] getActiveStateSet() {
        if (error) {
            return errorStateSet;
        } else if (filled) {
            return filledStateSet;
        }

        // Returned only when neither flag is set.
        return new int[]{};
    }
}
