/*
 * Edit text that adds the custom state_error to its drawable state while the error flag is set, so
 * state-based drawables can show an error look.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import fr.mivaro.idn.R;
import androidx.appcompat.widget.AppCompatEditText;

public class TextInputEditText extends AppCompatEditText {
    public static final int[] ERROR_STATE = {R.attr.state_error};
    public boolean error = false;

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        if (!error) {
            return super.onCreateDrawableState(extraSpace);
        }

        // Reserves one extra slot so state_error fits into the array returned by the superclass.
        int[] states = super.onCreateDrawableState(extraSpace + 1);

        View.mergeDrawableStates(states, ERROR_STATE);
        return states;
    }

    public void setError(boolean error) {
        this.error = error;
        // Makes the view rebuild its drawable state, so drawables pick up the changed flag at
        // once.
        refreshDrawableState();
    }
}
