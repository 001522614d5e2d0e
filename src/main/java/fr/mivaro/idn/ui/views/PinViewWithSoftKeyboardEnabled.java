/*
 * Makes a PinView focusable, including in touch mode, as soon as it is created.
 * setTriggerSoftKeyboardOnFocus(false) turns both flags off again.
 */
package fr.mivaro.idn.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import com.chaos.view.PinView;

public class PinViewWithSoftKeyboardEnabled extends PinView {

    public PinViewWithSoftKeyboardEnabled(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTriggerSoftKeyboardOnFocus(true);
    }

    public void setTriggerSoftKeyboardOnFocus(boolean enabled) {
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
    }

}
