/*
 * One digit of HiddenCodeInput that can display its character or cover it with a mask layout, over
 * a background whose drawable level encodes its state. setCharacter writes the text, adjusts the
 * text and mask visibility according to the digit's visibilityMode, and then sets state AUTO. AUTO
 * resolves to EMPTY or FILLED from the text. visibilityMode is copied in from the parent input by
 * toggleVisibility.
 */
package fr.mivaro.idn.ui.components.code.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.HiddenDigitViewBinding;
import unnamed.StyleableView;
import unnamed.ViewFinder;

/**
 * HiddenDigitView class
 */
public final class HiddenDigitView extends StyleableView {

    /**
     * HiddenDigitState
     */
    public enum HiddenDigitState {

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
    public HiddenDigitViewBinding binding;

    /**
     * Visibility mode
     */
    public HiddenCodeInput.VisibilityMode visibilityMode = HiddenCodeInput.VisibilityMode.HIDDEN;

    /**
     * Constructor
     *
     * @param context Context
     */
    public HiddenDigitView(@NonNull Context context) {
        super(context, null);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is attached to this view, so the lookups search this view's own children.
        LayoutInflater.from(context).inflate(2131558449, this);
        // missingId is updated before each lookup, so the exception below names the first required
        // child that is missing.
        int missingId = 2131362020;
        TextView characterText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362020);
        if (characterText != null) {
            missingId = 2131362136;
            LinearLayout maskLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362136);
            if (maskLayout != null) {
                missingId = 2131362381;
                View background = androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362381);
                if (background != null) {
                    this.binding = new HiddenDigitViewBinding(this, characterText, maskLayout, background);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets character
     *
     * @param character  New character
     * @param shouldMask Whether the character gets masked in hidden mode
     */
    public final void setCharacter(Character character, boolean shouldMask) {
        // In hidden mode, clearing shows the empty text and hides the mask, so an empty cell is
        // never masked. In shown mode the visibility is left as toggleVisibility set it.
        if (character == null) {
            ((TextView) this.binding.characterText).setText("");
            if (this.visibilityMode == HiddenCodeInput.VisibilityMode.HIDDEN) {
                ((TextView) this.binding.characterText).setVisibility(VISIBLE);
                ((LinearLayout) this.binding.maskLayout).setVisibility(INVISIBLE);
            }
        } else {
            ((TextView) this.binding.characterText).setText(character.toString());
            // The mask replaces the text only in hidden mode and only when asked. Otherwise
            // visibility is left untouched, which relies on the caller clearing the digit first,
            // as HiddenCodeInput.setValue does.
            if (this.visibilityMode == HiddenCodeInput.VisibilityMode.HIDDEN && shouldMask) {
                ((TextView) this.binding.characterText).setVisibility(INVISIBLE);
                ((LinearLayout) this.binding.maskLayout).setVisibility(VISIBLE);
            }
        }

        // The state is recomputed from the new text, so any earlier ERROR or SUCCESS look is
        // replaced by EMPTY or FILLED.
        setState(HiddenDigitState.AUTO);
    }

    /**
     * Sets state
     *
     * @param state New state
     */
    public void setState(HiddenDigitState state) {
        // AUTO is resolved and passed back in, recursing once. A non-empty text, masked or not,
        // gives FILLED.
        if (state == HiddenDigitState.AUTO) {
            if (getValue().length() == 0) {
                setState(HiddenDigitState.EMPTY);
            } else {
                setState(HiddenDigitState.FILLED);
            }
        } else {
            // The level is the ordinal: EMPTY 0, FILLED 1, ERROR 2, SUCCESS 3. Reordering the enum
            // changes the level that each state sends.
            this.binding.background.getBackground().setLevel(state.ordinal());
        }
    }

    /**
     * Gets value
     *
     * @return String
     */
    public String getValue() {
        // Returns the underlying text even while it is masked.
        return ((TextView) this.binding.characterText).getText().toString();
    }

}
