/*
 * Text button that toggles between a "more" and a "less" label and switches its end arrow
 * drawable's level to match. It starts in MORE.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import fr.mivaro.idn.R;

public class SeeMoreButton extends BaseTextButton {

    public enum State {LESS, MORE}

    private State state;
    private Drawable arrowDrawable;

    public SeeMoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Index 2 of the relative compound drawables is the end drawable. The button must declare
        // one, or every setState would call setLevel on null.
        arrowDrawable = getCompoundDrawablesRelative()[2];

        setState(State.MORE);
    }

    public void toggleState() {
        setState(state == State.LESS ? State.MORE : State.LESS);
    }

    public void setState(State state) {
        this.state = state;

        // LESS sets level 1 and MORE sets level 0, so the end drawable can pick a different image
        // per state.
        if (state == State.LESS) {
            arrowDrawable.setLevel(1);
            setText(R.string.comp_see_more_button_label_less);
        } else {
            arrowDrawable.setLevel(0);
            setText(R.string.comp_see_more_button_label_more);
        }
    }
}
