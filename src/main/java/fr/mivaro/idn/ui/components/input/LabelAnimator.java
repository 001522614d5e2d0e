package fr.mivaro.idn.ui.components.input;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Property;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.HashMap;

import fr.mivaro.idn.R;
import unnamed.EasingInterpolator;
import unnamed.MaterialResourceUtils;
import unnamed.MaterialStyleables;
import unnamed.MergedFlagRunnable;
import unnamed.MergedRunnable;

/**
 * Animates a label between DEFAULT and one floating state; setFloating is deferred through a post
 * until initialized is true.
 */
public final class LabelAnimator {
    public final TextView label;
    public final HashMap<LabelState, StateValues> states = new HashMap<>();
    public boolean initialized = false;
    /**
     * The state used when floating: FLOATING or FADED_OUT.
     */
    public LabelState state;

    public LabelAnimator(TextView label, LabelState defaultState) {
        state = defaultState;
        this.label = label;

        // Posted so that initialization can happen after the label has been laid out.
        label.post(new MergedRunnable(7, this));
    }

    /**
     * Builds target values for a state; null fields mean "keep the current value" in animateTo.
     */
    public static StateValues createValues(TextView view, LabelState labelState) {
        int[] sSet = MaterialStyleables.materialTextAppearance;
        int[] ySet = MaterialStyleables.textAppearance;
        TypedArray values;
        TypedArray set;
        Context context;
        switch (labelState) {
            case DEFAULT:
                context = view.getContext();
                values = context.obtainStyledAttributes(
                        R.style.Theme_IdentityApp_Round_Input_Label, ySet
                );

                // Only text size is used from the appearance; the other reads have no effect on
                // the result.
                float textSize = values.getDimension(0, 0);
                MaterialResourceUtils.getColorStateList(context, values, 3);
                MaterialResourceUtils.getColorStateList(context, values, 4);
                MaterialResourceUtils.getColorStateList(context, values, 5);
                values.getInt(2, 0);
                values.getInt(1, 1);
                int fontIndex = values.hasValue(12) ? 12 : 10;
                values.getResourceId(fontIndex, 0);
                values.getString(fontIndex);
                values.getBoolean(14, false);
                MaterialResourceUtils.getColorStateList(context, values, 6);
                values.getFloat(7, 0);
                values.getFloat(8, 0);
                values.getFloat(9, 0);
                values.recycle();
                set = view.getContext().obtainStyledAttributes(
                        R.style.Theme_IdentityApp_Round_Input_Label, sSet
                );
                set.hasValue(0);
                set.getFloat(0, 0);
                set.recycle();
                StateValues defaultValues = new StateValues();
                defaultValues.alpha = 1f;
                defaultValues.textSize = textSize;
                // Default y is taken from the view's position when these values are built.
                defaultValues.y = view.getY();
                return defaultValues;

            // Fading changes only alpha; size and position stay where they are.
            case FADED_OUT:
                StateValues fadedValues = new StateValues();
                fadedValues.alpha = 0f;
                return fadedValues;

            case FLOATING:
                context = view.getContext();
                values = context.obtainStyledAttributes(
                        R.style.Theme_IdentityApp_Round_Input_Label_Floating, ySet
                );

                textSize = values.getDimension(0, 0);
                MaterialResourceUtils.getColorStateList(context, values, 3);
                MaterialResourceUtils.getColorStateList(context, values, 4);
                MaterialResourceUtils.getColorStateList(context, values, 5);
                values.getInt(2, 0);
                values.getInt(1, 1);
                fontIndex = values.hasValue(12) ? 12 : 10;
                values.getResourceId(fontIndex, 0);
                values.getString(fontIndex);
                values.getBoolean(14, false);
                MaterialResourceUtils.getColorStateList(context, values, 6);
                values.getFloat(7, 0);
                values.getFloat(8, 0);
                values.getFloat(9, 0);
                values.recycle();
                set = view.getContext().obtainStyledAttributes(
                        R.style.Theme_IdentityApp_Round_Input_Label_Floating, sSet
                );

                set.hasValue(0);
                set.getFloat(0, 0);
                set.recycle();
                // Alpha is left null, so floating does not restore alpha after a fade.
                StateValues floatingValues = new StateValues();
                floatingValues.textSize = textSize;
                floatingValues.y = 0f;
                return floatingValues;
        }

        // Reached only for a null-free enum value not handled above; a null state throws
        // NullPointerException at the switch.
        throw new IllegalArgumentException("Unknown Label.State '" + labelState + "'");
    }

    public final void animateTo(StateValues targetState) {
        TextView view = this.label;
        float alpha = view.getAlpha();
        float textSize = view.getTextSize();
        float y = view.getY();

        // Null targets keep the current value, so that property animates to itself.
        float targetAlpha = targetState.alpha != null ? targetState.alpha : alpha;
        float targetTextSize = targetState.textSize != null ? targetState.textSize : textSize;
        float targetY = targetState.y != null ? targetState.y : y;

        PropertyValuesHolder alphaProp = PropertyValuesHolder.ofFloat("alpha", targetAlpha);
        PropertyValuesHolder textSizeProp = PropertyValuesHolder.ofFloat(new TextSizeProperty(), targetTextSize);
        PropertyValuesHolder yProp = PropertyValuesHolder.ofFloat("y", targetY);

        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(view, alphaProp, textSizeProp, yProp);

        // 150 ms for alpha, size and y together.
        animator.setDuration(150);
        animator.setInterpolator(new EasingInterpolator());
        animator.start();
    }

    /**
     * Before initialization the request is posted to the label's queue instead of being lost; the
     * posted runnable receives the same flag.
     */
    public final void setFloating(final boolean floating) {
        if (!initialized) {
            TextView targetView = this.label;
            Runnable xInit = new MergedFlagRunnable(2, this, floating);
            targetView.post(xInit);
            return;
        }

        // Assumes states holds entries for both state and DEFAULT; a missing entry passes null to
        // animateTo, which throws.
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
     * Maps the XML label-animation value, by ordinal, to the state used when floating.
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

    /**
     * Animates text size in pixels, matching getTextSize, so no unit conversion happens between
     * frames.
     */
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
            object.setTextSize(TypedValue.COMPLEX_UNIT_PX, value);
        }
    }

    public static final class StateValues {
        public Float alpha;
        public Float textSize;
        public Float y;
    }
}
