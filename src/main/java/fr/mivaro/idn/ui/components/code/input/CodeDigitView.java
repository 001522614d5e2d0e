/*
 * Shows one character of a code entry field over a background whose drawable level reflects the
 * digit's state. applyStyle inflates the layout into this view and binds the text and background
 * children. setValue writes the text and then sets state AUTO, which resolves to EMPTY or FILLED
 * from whether the text is empty. Error and success states are set from outside by the enclosing
 * input.
 */
package fr.mivaro.idn.ui.components.code.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.CodeDigitViewBinding;
import unnamed.StyleableView;
import unnamed.ViewFinder;

/**
 * CodeDigitView class
 */
public final class CodeDigitView extends StyleableView {

    /**
     * DigitState
     */
    public enum DigitState {

        /**
         * Empty state
         */
        EMPTY,

        /**
         * Filled state
         */
        FILLED,

        /**
         * Error state
         */
        ERROR,

        /**
         * Success state
         */
        SUCCESS,

        /**
         * Auto set state
         */
        AUTO

    }


    /**
     * Binding
     */
    public CodeDigitViewBinding binding;

    /**
     * Constructor
     *
     * @param context Context
     */
    public CodeDigitView(@NonNull Context context) {
        super(context, null);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is attached to this view, so the lookups that follow search this view's own
        // children.
        LayoutInflater.from(context).inflate(2131558451, this);
        // missingId is updated before each lookup, so the exception below names the first child
        // that is missing.
        int missingId = 2131362020;
        TextView digitText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362020);
        if (digitText != null) {
            missingId = 2131362381;
            View background = androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362381);
            if (background != null) {
                this.binding = new CodeDigitViewBinding(this, digitText, background, 4);
                return;
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets state
     *
     * @param state New state
     */
    public void setState(DigitState state) {
        // AUTO is never stored. It is resolved from the current text and re-enters this method
        // with a concrete state, recursing once. For example, a text of "4" gives FILLED.
        if (state == DigitState.AUTO) {
            if (getValue().length() == 0) {
                setState(DigitState.EMPTY);
            } else {
                setState(DigitState.FILLED);
            }
        } else {
            // The background drawable's level is the enum ordinal: EMPTY 0, FILLED 1, ERROR 2,
            // SUCCESS 3. Reordering the constants changes the level that each state sends.
            this.binding.background.getBackground().setLevel(state.ordinal());
        }
    }

    /**
     * Sets value
     *
     * @param digit New value
     */
    public void setValue(Character digit) {
        // A null digit clears the text, which makes getValue return an empty string and so turns
        // the digit back to EMPTY.
        if (digit == null) {
            ((TextView) this.binding.digitText).setText("");
        } else {
            ((TextView) this.binding.digitText).setText(digit.toString());
        }

        // The state is recomputed after every write, so any earlier ERROR or SUCCESS look is
        // replaced by EMPTY or FILLED.
        setState(DigitState.AUTO);
    }

    /**
     * Gets value
     *
     * @return String
     */
    public String getValue() {
        // Returns the text as displayed: an empty string when cleared, or one character when set
        // through setValue.
        return ((TextView) this.binding.digitText).getText().toString();
    }

}
