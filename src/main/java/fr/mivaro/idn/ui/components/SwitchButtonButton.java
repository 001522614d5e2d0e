/*
 * A button used inside SwitchButton that can show an extra error drawable state and that
 * accessibility services read as a checkable radio choice. setError stores the flag and refreshes
 * the drawable state, which makes onCreateDrawableState add state_error; ButtonStateDelegate
 * reports the activated flag as checked.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.view.View;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class SwitchButtonButton extends AppCompatButton {
    public static final int[] errorStateSet = {fr.mivaro.idn.R.attr.state_error};

    public boolean error = false;

    public SwitchButtonButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        androidx.core.view.ViewCompat.setAccessibilityDelegate(this, new ButtonStateDelegate());
    }

    @NonNull
    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (error) {
            // One extra slot is reserved because mergeDrawableStates writes the single error state
            // into the array's free space; without that slot the merge has no room.
            drawableState = super.onCreateDrawableState(extraSpace + 1);
            mergeDrawableStates(drawableState, errorStateSet);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    public void setError(boolean value) {
        error = value;
        // Makes onCreateDrawableState run again, so drawables that depend on state_error update
        // straight away.
        refreshDrawableState();
    }

    /** Reads the button as a choice that is selected when the button is activated. */
    public static final class ButtonStateDelegate extends AccessibilityDelegateCompat {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Reported as a radio button, so it reads as one choice among several; SwitchButton
            // activates only the chosen button, and that button is announced as checked.
            info.setClassName(android.widget.RadioButton.class.getName());
            info.setCheckable(true);
            info.setChecked(host.isActivated());
        }
    }
}
