/*
 * Animates a label TextView between a resting position and one per-instance target state by fading
 * it, resizing its text and moving it vertically. The constructor queues a callback on the label
 * that records the resting values and the target values, then marks the animator ready.
 * setFloating picks either set and passes it to animateTo, which builds one ObjectAnimator over
 * alpha, text size and y. Calls made before that callback has run are re-queued until it has.
 */
package fr.mivaro.idn.ui.components.input;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.resources.TextAppearance;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.HashMap;

import fr.mivaro.idn.R;

public final class LabelAnimator {
    public final TextView label;
    /**
     * Filled only by the constructor's posted callback, with DEFAULT and the value `state` holds
     * when that callback runs.
     */
    public final HashMap<LabelState, StateValues> states = new HashMap<>();
    /**
     * Set true only after both entries of `states` are stored; setFloating re-queues itself until
     * then.
     */
    public boolean initialized = false;
    public LabelState state;

    public LabelAnimator(TextView label, LabelState defaultState) {
        state = defaultState;
        this.label = label;

        // The callback reads the field `state` when it runs, so an assignment made after
        // construction but before it runs is the one recorded.
        label.post(() -> {
            states.put(LabelState.DEFAULT, createValues(label, LabelState.DEFAULT));
            states.put(state, createValues(label, state));
            initialized = true;
        });
    }

    public static StateValues createValues(TextView view, LabelState labelState) {
        switch (labelState) {
            case DEFAULT:
                // Only the text size of the appearance is used.
                float textSize = new TextAppearance(view.getContext(), R.style.Theme_IdentityApp_Round_Input_Label).textSize;
                StateValues defaultValues = new StateValues();
                defaultValues.alpha = 1f;
                defaultValues.textSize = textSize;
                // Read when the queued callback runs, not during construction, and kept as the
                // resting y.
                defaultValues.y = view.getY();
                return defaultValues;
            case FADED_OUT:
                // Only alpha is set, so animateTo keeps the current text size and y, and the label
                // just fades to 0.
                StateValues fadedValues = new StateValues();
                fadedValues.alpha = 0f;
                return fadedValues;
            case FLOATING:
                textSize = new TextAppearance(view.getContext(), R.style.Theme_IdentityApp_Round_Input_Label_Floating).textSize;
                StateValues floatingValues = new StateValues();
                floatingValues.textSize = textSize;
                // Alpha stays null, so floating keeps the current opacity.
                floatingValues.y = 0f;
                return floatingValues;
        }
        throw new IllegalArgumentException("Unknown Label.State '" + labelState + "'");
    }

    /**
     * Each null field in targetState falls back to the view's current value. For example, a
     * FLOATING target (textSize set, y = 0, alpha null) animates alpha from its current value to
     * that same value.
     */
    public final void animateTo(StateValues targetState) {
        TextView view = this.label;
        float alpha = view.getAlpha();
        float textSize = view.getTextSize();
        float y = view.getY();

        float targetAlpha = targetState.alpha != null ? targetState.alpha : alpha;
        float targetTextSize = targetState.textSize != null ? targetState.textSize : textSize;
        float targetY = targetState.y != null ? targetState.y : y;

        PropertyValuesHolder alphaProp = PropertyValuesHolder.ofFloat("alpha", targetAlpha);
        // Text size has no named view setter that takes a float in pixels, so it is animated
        // through TextSizeProperty.
        PropertyValuesHolder textSizeProp = PropertyValuesHolder.ofFloat(new TextSizeProperty(), targetTextSize);
        PropertyValuesHolder yProp = PropertyValuesHolder.ofFloat("y", targetY);

        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(view, alphaProp, textSizeProp, yProp);

        animator.setDuration(150);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
    }

    public final void setFloating(final boolean floating) {
        if (!initialized) {
            TextView targetView = this.label;
            // Posted to the label's queue, which already holds the constructor's callback, so the
            // retry normally runs after initialization.
            targetView.post(() -> setFloating(floating));
            return;
        }

        if (floating) {
            this.animateTo(
                    this.states.get(this.state)
            );
        } else {
            this.animateTo(
                    this.states.get(LabelState.DEFAULT)
            );
        }
    }

    /**
     * Its order matters: setLabelAnimationFromXml reads the XML value as an ordinal, so 0 gives
     * FLOATING and 1 gives FADED_OUT.
     */
    public enum Transition {
        FLOAT_UP(LabelState.FLOATING),
        FADE_OUT(LabelState.FADED_OUT);

        public LabelState endState;

        Transition(LabelState labelState) {
            this.endState = labelState;
        }
    }

    public enum LabelState {
        DEFAULT,
        FADED_OUT,
        FLOATING;
    }

    public static final class TextSizeProperty extends Property<TextView, Float> {
        public TextSizeProperty() {
            super(Float.class, "textSize");
        }

        @Override
        public Float get(TextView object) {
            return object.getTextSize();
        }

        @Override
        public void set(TextView object, Float value) {
            // getTextSize returns pixels, so pixels are written back; the default unit, sp, would
            // scale the value a second time on each frame.
            object.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
        }
    }

    /**
     * Null fields mean "leave as is" to animateTo.
     */
    public static final class StateValues {
        public Float alpha;
        public Float textSize;
        public Float y;
    }
}
