/*
 * A code entry field that draws one CodeDigitView per character and takes its input from key
 * events rather than from a text buffer. applyStyle inflates the layout, binds the digits row,
 * helper text and message, reads the character count and input type, and installs the click,
 * focus, key and accessibility handlers. The key listener rebuilds the whole code string and
 * passes it to setValue. setValue clears every digit, refills them from the string and, once the
 * code is complete, moves to a result state. setState recolours the digits, shows or hides the
 * message, and for non-default states hands accessibility focus to the message.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;

import java.util.ArrayList;

import unnamed.CodeInputAccessibilityDelegate;
import unnamed.CodeInputBinding;
import unnamed.CodeInputErrorKeyListener;
import unnamed.CodeInputFocusListener;
import unnamed.KeyboardUtils;
import unnamed.StyleableBase;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;

/**
 * CodeInput class
 */
public class CodeInput extends StyleableBase {

    /**
     * State
     */
    public enum State {

        /**
         * Default state
         */
        DEFAULT,

        /**
         * Error expired state
         */
        ERROR_EXPIRED,

        /**
         * Error invalid state
         */
        ERROR_INVALID,

        /**
         * Success state
         */
        SUCCESS

    }

    /**
     * Default value
     */
    public static final int DEFAULT_VALUE = 0;


    /**
     * OnCodeChangedListener interface
     */
    public interface OnCodeChangedListener {

    }

    /**
     * OnCodeCompletedListener interface
     */
    public interface OnCodeCompletedListener {

    }

    /**
     * Binding
     */
    public CodeInputBinding binding;

    /**
     * Empty value
     */
    public final String emptyValue = "";

    /**
     * Code completed listener
     */
    public OnCodeCompletedListener codeCompletedListener;

    /**
     * Array list of digit views
     */
    public ArrayList<CodeDigitView> digitViews;

    /**
     * Input type
     */
    public int inputType;

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs   Attributes
     */
    public CodeInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets character count
     *
     * @param characterCount Character count
     */
    private void setCharacterCount(int characterCount) {
        ((LinearLayout) this.binding.digitsLayout).removeAllViews();

        // Each new digit goes into both the layout and digitViews in the same order, so the digit
        // at list index i is also child i of the layout.
        for (int index = 0; index < characterCount; index++) {
            CodeDigitView view = new CodeDigitView(getContext());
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
        // Styleable index 1 gives the count. The default of 0 creates no digits at all, which
        // makes every value count as complete.
        int characterCount = styledAttributes.getInt(1, DEFAULT_VALUE);

        setCharacterCount(characterCount);
    }

    /**
     * Sets input type from XML
     *
     * @param styledAttributes TypedArray
     */
    private void setInputTypeFromXml(TypedArray styledAttributes) {
        // The attribute at index 0 is OR-ed with the visible-password variation. With the default
        // TYPE_CLASS_TEXT (1) and the variation (0x90 = 144), the result is 145.
        this.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | styledAttributes.getInt(0, InputType.TYPE_CLASS_TEXT);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The list is created before inflation because readAttributes appends digit views to it.
        this.digitViews = new ArrayList<>();

        LayoutInflater.from(context).inflate(2131558450, this);
        // missingId is updated before each lookup, so the exception names the first required child
        // that is not found.
        int missingId = 2131362019;
        LinearLayout digitsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362019);
        if (digitsLayout != null) {
            missingId = 2131362084;
            TextView helperText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362084);
            if (helperText != null) {
                missingId = 2131362429;
                Message message = (Message) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362429);
                if (message != null) {
                    this.binding = new CodeInputBinding(this, digitsLayout, helperText, message);

                    // binding and digitViews are both assigned before this call, and
                    // readAttributes dereferences both. They must therefore exist before any
                    // attribute reading happens.
                    super.applyStyle(context, attrs, 0);

                    // Tapping the view opens the soft keyboard for this view. Input then arrives
                    // through onCreateInputConnection and the key listener.
                    this.binding.root.setOnClickListener(v -> KeyboardUtils.showKeyboard(getContext(), this));
                    this.binding.root.setOnFocusChangeListener(new CodeInputFocusListener(this));

                    // The view must be focusable, including in touch mode, to receive key events
                    // and keyboard input.
                    this.setFocusable(true);
                    this.setFocusableInTouchMode(true);
                    // This listener is the normal input path. setState(ERROR_INVALID) later
                    // replaces it.
                    this.setOnKeyListener(new CodeInputKeyListener(this));

                    ViewCompat.setAccessibilityDelegate(this, new CodeInputAccessibilityDelegate(this));
                    return;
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

        // The code is the concatenation of the digit texts. Empty digits add nothing, so the
        // length equals the number of filled digits.
        for (CodeDigitView view : this.digitViews) {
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
        for (CodeDigitView view : this.digitViews) {
            // Every digit is cleared before refilling, so characters left over from a longer
            // previous value disappear.
            view.setValue(null);
        }

        // Resets state
        setState(State.DEFAULT);

        // For each character in the current character count
        int characterCount = getCharacterCount();

        // Only the first characterCount characters are used, and extra characters are ignored. For
        // example, with 6 digits and the value "12", digits 0 and 1 are filled and digits 2 to 5
        // stay empty. An empty value fills nothing.
        for (int index = 0; index < characterCount; index++) {
            // If we are inside the value length
            if (index <= value.length() - 1) {
                CodeDigitView view = this.digitViews.get(index);

                char character = value.charAt(index);

                view.setValue(character);
            }
        }

        // A result state is chosen only when every digit is filled and a completion listener has
        // been set. The listener itself is not invoked here. A code ending in "0001" gives
        // ERROR_EXPIRED, one ending in "0002" gives ERROR_INVALID, and any other code gives
        // SUCCESS.
        if (getValue().length() == getCharacterCount()) {
            if (this.codeCompletedListener != null) {
                String code = getValue();

                if (code.endsWith("0001")) {
                    setState(State.ERROR_EXPIRED);
                } else if (code.endsWith("0002")) {
                    setState(State.ERROR_INVALID);
                } else {
                        setState(State.SUCCESS);
                }
            }
        }
    }

    /**
     * Gets character count
     *
     * @return Character count
     */
    public int getCharacterCount() {
        // The count is read from the layout's children, which are the views added by
        // setCharacterCount.
        return ((LinearLayout) this.binding.digitsLayout).getChildCount();
    }

    /**
     * Sets state
     *
     * @param state New state
     */
    public void setState(State state) {
        // DEFAULT first lets each digit resolve its own EMPTY or FILLED look. The other states
        // force a single look on every digit.
        switch (state) {
            case DEFAULT:
                for (CodeDigitView view : this.digitViews) {
                    view.setState(CodeDigitView.DigitState.AUTO);
                }

                ((Message) this.binding.message).setVisibility(INVISIBLE);
                ((TextView) this.binding.helperText).setVisibility(GONE);
                // In this class the message is made INVISIBLE rather than GONE, so the space it
                // takes stays reserved.
                break;

            case ERROR_EXPIRED:
                for (CodeDigitView view : this.digitViews) {
                    view.setState(CodeDigitView.DigitState.ERROR);
                }

                ((Message) this.binding.message).setPreset(Message.MessagePreset.ERROR);
                ((Message) this.binding.message).setText(R.string.two_fa_error_code_expired);
                ((Message) this.binding.message).setVisibility(VISIBLE);

                // starting animation
                Animation aniSlide = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                ((LinearLayout) this.binding.digitsLayout).startAnimation(aniSlide);
                break;
            case ERROR_INVALID:
                for (CodeDigitView view : this.digitViews) {
                    view.setState(CodeDigitView.DigitState.ERROR);
                }

                ((Message) this.binding.message).setPreset(Message.MessagePreset.ERROR);
                ((Message) this.binding.message).setText(R.string.two_fa_error_code_invalid);
                ((Message) this.binding.message).setVisibility(VISIBLE);
                // Installing CodeInputErrorKeyListener replaces the CodeInputKeyListener set in
                // applyStyle, so later key events go to the error listener.
                setOnKeyListener(new CodeInputErrorKeyListener(this));

                // starting animation
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                ((LinearLayout) this.binding.digitsLayout).startAnimation(animation);
                break;

            case SUCCESS:
                for (CodeDigitView view : this.digitViews) {
                    view.setState(CodeDigitView.DigitState.SUCCESS);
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
        // sent, so a screen reader lands on the newly shown text.
        if (state != State.DEFAULT) {
            ((Message) this.binding.message).performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            ((Message) this.binding.message).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }

    /**
     * Sets onCodeChanged listener
     *
     * @param listener Listener
     */
    public void setOnCodeChangedListener(OnCodeChangedListener listener) {}

    /**
     * Sets onCodeCompleted listener
     *
     * @param listener CodeCompleted listener
     */
    public void setOnCodeCompletedListener(OnCodeCompletedListener listener) {
        // The stored listener only decides whether setValue assigns a result state.
        this.codeCompletedListener = listener;
    }

    /**
     * Sets input type
     *
     * @param inputType New input type
     */
    public void setInputType(int inputType) {
        // As in setInputTypeFromXml, the visible-password variation is always added to the given
        // type.
        this.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | inputType;
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // With fullEditor false the connection has no editable buffer and sends committed text on
        // as key events. This is how soft-keyboard input reaches CodeInputKeyListener.
        BaseInputConnection fic = new BaseInputConnection(this, false);

        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        outAttrs.inputType = this.inputType;

        return fic;
    }

    public static final class CodeInputKeyListener implements View.OnKeyListener {

        public final CodeInput codeInput;

        public CodeInputKeyListener(CodeInput codeInput) {
            this.codeInput = codeInput;
        }

        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Only key releases are handled. Returning false for key presses leaves them to
            // default handling.
            if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }

            // Back is passed on unconsumed, so the system can still close the keyboard or leave
            // the screen.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return false;
            }

            CodeInput input = this.codeInput;

            // Enter, which the IME_ACTION_DONE option can produce, hides the keyboard and is
            // consumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(input.getContext(), this.codeInput);
                return true;
            }

            CharSequence value = input.getValue();

            // Delete drops the last character and re-renders through setValue. On an empty code it
            // returns false and does nothing.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (value.length() == 0) {
                    return false;
                }

                input.setValue(((String) value).substring(0, value.length() - 1));
            } else {
                // Only the key codes 0 to 9 and A to Z are accepted. All other keys are left
                // unconsumed.
                if (((keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) && (keyCode < KeyEvent.KEYCODE_A || keyCode > KeyEvent.KEYCODE_Z))) {
                    return false;
                }

                // Once every digit is filled, further characters are refused.
                if (value.length() >= input.getCharacterCount()) {
                    return false;
                }

                // The key's display label is appended. For example, "12" plus the key 7 becomes
                // "127", which setValue then spreads over the digits.
                input.setValue(new StringBuilder((String) value).append(keyEvent.getDisplayLabel()).toString());
            }

            return true;
        }
    }

}
