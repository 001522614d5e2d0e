package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import unnamed.ButtonStateListener;
import unnamed.ViewHelper;

/**
 * Button that adds the error attribute to its drawable state while error is true.
 */
public class SwitchButtonButton extends AppCompatButton {
    public static final int[] errorStateSet = {2130969665};

    public boolean error = false;

    public SwitchButtonButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewHelper.setDelegate(this, new ButtonStateListener(this));
    }

    @NonNull
    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (error) {
            // One extra slot is reserved so merging errorStateSet cannot overflow the array.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, errorStateSet);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    public void setError(boolean value) {
        error = value;
        // Needed so onCreateDrawableState runs again and the drawable picks up the change.
        refreshDrawableState();
    }
}
