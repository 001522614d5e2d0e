/*
 * A code entry field like CodeInput whose digits are HiddenDigitView cells that can mask their
 * characters, with a toggle button that reveals or masks all of them. Input flows from key events,
 * through HiddenCodeInputKeyListener, into setValue. setValue clears and refills the digits, masks
 * all but the last typed character in hidden mode, and notifies the completed listener or the
 * changed listener. visibilityMode is held here and copied into each digit by toggleVisibility.
 * setState drives the digit looks, the message and the accessibility focus.
 */
package fr.mivaro.idn.ui.components.code.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;

import java.util.ArrayList;

import unnamed.HiddenCodeInputBinding;
import unnamed.HiddenCodeInputErrorKeyListener;
import unnamed.HiddenCodeInputFocusListener;
import unnamed.HiddenCodeInputHoverListener;
import unnamed.KeyboardUtils;
import unnamed.StyleableBase;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;

/**
 * HiddenCodeInput class
 */
public class HiddenCodeInput extends StyleableBase {

    /**
     * Visibility mode
     */
    public enum VisibilityMode {

        /**
         * Shown mode
         */
        SHOWN,

        /**
         * Hidden mode
         */
        HIDDEN

    }

    /**
     * OnCodeChangedListener interface
     */
    public interface OnCodeChangedListener {

        /**
         * Called when a character is removed from a complete code
         *
         * @param codeInput CodeInput
         */
        void onCodeIncomplete(HiddenCodeInput codeInput);

    }

    /**
     * OnCodeCompletedListener interface
     */
    public interface OnCodeCompletedListener {

        /**
         * Called when code is completed
         *
         * @param codeInput CodeInput
         */
        void onCodeCompleted(HiddenCodeInput codeInput);

    }

    /**
     * Default value
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Binding
     */
    public HiddenCodeInputBinding binding;

    /**
     * Array list of digit views
     */
    public ArrayList<HiddenDigitView> digitViews;

    /**
     * Input listener
     */
    public OnCodeChangedListener changedListener;

    /**
     * Completed listener
     */
    public OnCodeCompletedListener completedListener;

    /**
     * Flag
     */
    public boolean suppressKeys;

    /**
     * Input type
     */
    public int inputType;

    /**
     * Empty value
     */
    public String emptyValue = "";

    /**
     * Visibility mode
     */
    public VisibilityMode visibilityMode = VisibilityMode.HIDDEN;

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   Attributes
     */
    public HiddenCodeInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets character count
     *
     * @param characterCount Character count
     */
    private void setCharacterCount(int characterCount) {
        ((LinearLayout) this.binding.digitsLayout).removeAllViews();

        // Each digit is added to both the layout and digitViews in the same order, so list index i
        // matches child i.
        for (int index = 0; index < characterCount; index++) {
            HiddenDigitView view = new HiddenDigitView(getContext());
            ((LinearLayout) this.binding.digitsLayout).addView(view);
            this.digitViews.add(view);
        }
    }

    /**
     * Sets character count from XML
     *
     * @param styledAttributes TypedArray
     */
    private void setCharacterCountFromXml(TypedArray styledAttributes) {
        // Styleable index 1 gives the digit count. The default 0 creates no digits.
        int characterCount = styledAttributes.getInt(1, DEFAULT_VALUE);

        setCharacterCount(characterCount);
    }

    /**
     * Sets input type from XML
     *
     * @param styledAttributes TypedArray
     */
    private void setInputTypeFromXml(TypedArray styledAttributes) {
        // The attribute at index 0 is OR-ed with the visible-password variation. The default
        // TYPE_CLASS_TEXT (1) with 0x90 gives 145.
        this.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | styledAttributes.getInt(0, InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The list must exist before inflation because readAttributes appends to it.
        this.digitViews = new ArrayList<>();

        LayoutInflater.from(context).inflate(2131558448, this);
        int missingId = 2131362019;
        LinearLayout digitsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362019);
        if (digitsLayout != null) {
            missingId = 2131362084;
            TextView helperText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362084);
            if (helperText != null) {
                missingId = 2131362429;
                Message message = (Message) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362429);
                if (message != null) {
                    missingId = 2131362667;
                    ImageButton toggleButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362667);
                    if (toggleButton != null) {
                        // The binding is built only once all four children have been found.
                        // missingId above tracks the first one that is absent.
                        this.binding = new HiddenCodeInputBinding(this, digitsLayout, helperText, message, toggleButton, 0);

                        // binding and digitViews are set before this call because readAttributes
                        // uses both.
                        super.applyStyle(context, attrs, 0);

                        this.setFocusable(true);
                        this.setFocusableInTouchMode(true);
                        this.setOnKeyListener(new HiddenCodeInputKeyListener(this));

                        // Two delegates are installed: HiddenCodeInputHoverListener on this view,
                        // and a delegate on the toggle button that describes the show or hide
                        // action.
                        ViewCompat.setAccessibilityDelegate(this, new HiddenCodeInputHoverListener(this));
                        ViewCompat.setAccessibilityDelegate((ImageButton) this.binding.toggleButton, new HiddenCodeInputAccessibilityDelegate(this));

                        this.setOnClickListener(v -> {
                            // The key suppression is lifted before the keyboard is shown.
                            this.suppressKeys = false;
                            KeyboardUtils.showKeyboard(getContext(), this);
                        });
                        ((ImageButton) this.binding.toggleButton).setOnClickListener(v -> toggleVisibility());
                        // Focus changes are handled by HiddenCodeInputFocusListener, which is
                        // built with this input.
                        this.setOnFocusChangeListener(new HiddenCodeInputFocusListener(1, this));
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readAttributes(TypedArray styledAttributes) {
        setCharacterCountFromXml(styledAttributes);

        setInputTypeFromXml(styledAttributes);
    }

    @Override
    public int[] getStyleableId() {
        return ViewFinder.CODE_INPUT_STYLEABLE;
    }

    /**
     * Gets value
     *
     * @return String
     */
    public String getValue() {
        StringBuilder value = new StringBuilder();

        // The code is the concatenation of the digit texts. A masked digit still contributes its
        // character, because masking only changes visibility.
        for (HiddenDigitView view : this.digitViews) {
            value.append(view.getValue());
        }

        return value.toString();
    }

    /**
     * Sets value
     *
     * @param value New value
     */
    public void setValue(String value) {
        // Resets all digit views
        for (HiddenDigitView view : this.digitViews) {
            // Clearing a digit in hidden mode also makes its text visible and its mask invisible.
            // This lets a digit refilled below with shouldMask false show its character.
            view.setCharacter(null, false);
        }

        // Resets state
        setState(CodeInput.State.DEFAULT);

        // For each character in the current character count
        int characterCount = getCharacterCount();

        for (int index = 0; index < characterCount; index++) {
            // If we are inside the value length
            if (index <= value.length() - 1) {
                HiddenDigitView view = this.digitViews.get(index);

                // shouldMask is false only for the last character of the value. For example, "123"
                // masks digits 0 and 1 and leaves digit 2 readable, provided the mode is HIDDEN.
                view.setCharacter(value.charAt(index), index != value.length() - 1);
            }
        }

        // A full code calls onCodeCompleted. Any shorter value, including one reached by typing or
        // by clearing, calls onCodeIncomplete.
        if (getValue().length() == getCharacterCount()) {
            if (this.completedListener != null) {
                this.completedListener.onCodeCompleted(this);
            }
        } else if (this.changedListener != null) {
            this.changedListener.onCodeIncomplete(this);
        }
    }

    /**
     * Gets character count
     *
     * @return Character count
     */
    public int getCharacterCount() {
        // The count is the number of children in the digits layout.
        return ((LinearLayout) this.binding.digitsLayout).getChildCount();
    }

    /**
     * Sets state
     *
     * @param state New state
     */
    public void setState(CodeInput.State state) {
        switch (state) {
            // Here the message is made GONE, so its space collapses, unlike the INVISIBLE used in
            // CodeInput.
            case DEFAULT:
                for (HiddenDigitView view : this.digitViews) {
                    view.setState(HiddenDigitView.HiddenDigitState.AUTO);
                }

                ((Message) this.binding.message).setVisibility(GONE);
                ((TextView) this.binding.helperText).setVisibility(GONE);
                break;

            case ERROR_EXPIRED:
                for (HiddenDigitView view : this.digitViews) {
                    view.setState(HiddenDigitView.HiddenDigitState.ERROR);
                }

                ((Message) this.binding.message).setPreset(Message.MessagePreset.ERROR);
                ((Message) this.binding.message).setText(R.string.two_fa_error_code_expired);
                ((Message) this.binding.message).setVisibility(VISIBLE);

                // starting animation
                startShakeAnimation();
                break;

            case ERROR_INVALID:
                for (HiddenDigitView view : this.digitViews) {
                    view.setState(HiddenDigitView.HiddenDigitState.ERROR);
                }

                ((Message) this.binding.message).setPreset(Message.MessagePreset.ERROR);
                ((Message) this.binding.message).setText(R.string.two_fa_error_code_invalid);
                ((Message) this.binding.message).setVisibility(VISIBLE);
                // Installing HiddenCodeInputErrorKeyListener replaces the
                // HiddenCodeInputKeyListener set in applyStyle.
                setOnKeyListener(new HiddenCodeInputErrorKeyListener(this));

                // starting animation
                startShakeAnimation();

                break;

            case SUCCESS:
                for (HiddenDigitView view : this.digitViews) {
                    view.setState(HiddenDigitView.HiddenDigitState.SUCCESS);
                }

                ((Message) this.binding.message).setPreset(Message.MessagePreset.SUCCESS);
                ((Message) this.binding.message).setText(R.string.two_fa_success_code);
                ((Message) this.binding.message).setVisibility(VISIBLE);
                break;
            default:
                // Do nothing
                break;
        }

        // For any result state, accessibility focus moves to the message and a selection event is
        // sent, so a screen reader reads it.
        if (state != CodeInput.State.DEFAULT) {
            ((Message) this.binding.message).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            ((Message) this.binding.message).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    /**
     * Sets onCodeChanged listener
     *
     * @param listener Listener
     */
    public void setOnCodeChangedListener(OnCodeChangedListener listener) {
        this.changedListener = listener;
    }

    /**
     * Sets onCodeCompleted listener
     *
     * @param listener CodeCompleted listener
     */
    public void setOnCodeCompletedListener(OnCodeCompletedListener listener) {
        this.completedListener = listener;
    }

    /**
     * Sets input type
     *
     * @param inputType New input type
     */
    public void setInputType(int inputType) {
        this.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | inputType;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The connection has no editable buffer (fullEditor false), so committed soft-keyboard
        // text arrives as key events at the key listener.
        BaseInputConnection fic = new BaseInputConnection(this, false);

        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        outAttrs.inputType = this.inputType;

        return fic;
    }

    /**
     * Shows the typed digits, or masks them again
     */
    public final void toggleVisibility() {
        // The mode flips between HIDDEN and SHOWN and is copied into every digit. Later
        // setCharacter calls use the copy held by each digit.
        this.visibilityMode = this.visibilityMode == VisibilityMode.HIDDEN ? VisibilityMode.SHOWN : VisibilityMode.HIDDEN;
        for (HiddenDigitView view : this.digitViews) {
            view.visibilityMode = this.visibilityMode;
            // A digit is masked only when it is filled and the mode is HIDDEN. Toggling back to
            // hidden therefore masks every filled digit, including the last one typed, which
            // setValue would have left visible. Empty digits keep their text visible.
            boolean masked = this.visibilityMode == VisibilityMode.HIDDEN && view.getValue().length() > 0;
            ((TextView) view.binding.characterText).setVisibility(masked ? INVISIBLE : VISIBLE);
            ((LinearLayout) view.binding.maskLayout).setVisibility(masked ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Starts shake animation on digits layout
     */
    public final void startShakeAnimation() {
        // The shake animation runs on the digits row as a whole, not on each digit separately.
        Animation aniSlide = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        ((LinearLayout) this.binding.digitsLayout).startAnimation(aniSlide);
    }

    public static final class HiddenCodeInputKeyListener implements View.OnKeyListener {

        public final HiddenCodeInput codeInput;

        public HiddenCodeInputKeyListener(HiddenCodeInput codeInput) {
            this.codeInput = codeInput;
        }

        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // The rules match CodeInput's key listener: only key releases are handled, Back passes
            // through, and Enter hides the keyboard.
            if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }

            HiddenCodeInput input = this.codeInput;

            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(input.getContext(), input);
                return true;
            }

            CharSequence value = input.getValue();

            // Delete removes the last character through setValue. For example, "1234" becomes
            // "123", after which the new last digit is shown unmasked. On an empty code the key is
            // not consumed.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (value.length() == 0) {
                    return false;
                }

                input.setValue(((String) value).substring(0, value.length() - 1));
            } else {
                if (((keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) && (keyCode < KeyEvent.KEYCODE_A || keyCode > KeyEvent.KEYCODE_Z))) {
                    return false;
                }

                // Keys other than 0 to 9 and A to Z are ignored, as is any key pressed once every
                // digit is already filled.
                if (value.length() >= input.getCharacterCount()) {
                    return false;
                }

                // The key's display label is appended, and setValue masks the previous characters
                // while leaving the new one readable.
                input.setValue(new StringBuilder((String) value).append(keyEvent.getDisplayLabel()).toString());
            }

            return true;
        }
    }

}
