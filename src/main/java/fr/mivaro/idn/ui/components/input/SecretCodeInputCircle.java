/*
 * An image view for one circle of the secret code, whose look follows two custom drawable states.
 * setError and setFilled store a flag and call refreshDrawableState, which makes the framework
 * call onCreateDrawableState. That method adds the error state or, failing that, the filled state,
 * so the drawable can change its image for that state.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import fr.mivaro.idn.R;

/**
 * SecretCodeInputCircle is used to display one of the four circle in the {@link SecretCodeInput}.
 */
public class SecretCodeInputCircle extends AppCompatImageView {
    
    /**
     * Each array holds one custom attribute used as a drawable state.
     */
    public static final int[] ERROR_STATE_SET = {R.attr.state_secret_code_error};
    public static final int[] FILLED_STATE_SET = {R.attr.state_secret_code_filled};
    
    public boolean error;
    public boolean filled;
    
    public SecretCodeInputCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void setError(boolean error) {
        this.error = error;
        refreshDrawableState();
    }
    
    public void setFilled(boolean filled) {
        this.filled = filled;
        refreshDrawableState();
    }
    
    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        boolean error = this.error;
        boolean filled = this.filled;
        // With neither flag set, the base states are returned without reserving extra space.
        if (!error && !filled) {
            return super.onCreateDrawableState(extraSpace);
        }
        int[] extraStates;
        // Error takes priority over filled, so a filled circle in error carries only the error
        // state.
        if (error) {
            extraStates = ERROR_STATE_SET;
        }
        else if (filled) {
            extraStates = FILLED_STATE_SET;
        }
        else {
            extraStates = new int[0];
        }
        // Reserves room for the added state before merging it into the base array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + extraStates.length);
        mergeDrawableStates(drawableState, extraStates);
        return drawableState;
    }
    
}
