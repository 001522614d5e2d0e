/*
 * A fixed-length code entry drawn as a row of one-character cells, where keys are handled by the
 * view's own key listener and no EditText is involved. applyXmlAttributes builds the cells and
 * sets the input type reported to the keyboard. CodeInputKeyListener reads the current value,
 * edits it and writes it back through setValue. setValue clears every cell, resets the look,
 * refills the cells and then notifies a listener depending on whether every cell is filled.
 * setState switches all cells and the message view together between a default, a success and two
 * error looks.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.pages.signup.step2.idnumberinput.IdNumberInputView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Styleables;
import unnamed.StyleableComponentView;
import unnamed.KeyboardUtils;

public class CodeInput extends StyleableComponentView {

    public interface OnCodeChangedListener {

    }

    public interface OnCodeCompletedListener {

        void onCodeCompleted(CodeInput codeInput);
    }

    public enum CodeInputState {

        DEFAULT,
        ERROR_EXPIRED,
        ERROR_INVALID,
        SUCCESS
    }

    /**
     * Only key-up events are acted on and only the keys below are consumed. Returning false for
     * anything else lets the view's default handling run.
     */
    public static class CodeInputKeyListener implements View.OnKeyListener {

        public CodeInput codeInput;

        public CodeInputKeyListener(CodeInput codeInput) {
            this.codeInput = codeInput;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Down and repeat events are passed on, so each key press edits the value exactly
            // once, on release.
            if (event.getAction() != KeyEvent.ACTION_UP) return false;
            // Back is not consumed, so the usual back handling still runs.
            if (keyCode == KeyEvent.KEYCODE_BACK) return false;
            // Enter, which the Done action also produces through the input connection, closes the
            // keyboard and is consumed.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideKeyboard(codeInput.getContext(), codeInput);
                return true;
            }

            String value = codeInput.getValue();

            // Delete drops the last character, for example "AB3" becomes "AB". On an empty value
            // the key is left unconsumed.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (value.length() == 0) return false;
                codeInput.setValue(value.substring(0, value.length() - 1));
            } else {
                // Only digits and letters A to Z are accepted. Any other key is not consumed.
                boolean acceptedKey = (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) ||
                        (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z);

                if (!acceptedKey) return false;
                // Once every cell is filled, further characters are ignored rather than replacing
                // the last one.
                if (value.length() >= codeInput.getCharacterCount()) return false;

                // Appends the key's display label instead of a character worked out from the key
                // and its modifiers, so the shift state has no effect on what is added.
                codeInput.setValue(new StringBuilder(value)
                        .append(event.getDisplayLabel())
                        .toString());
            }

            return true;
        }
    }

    @BindView(R.id.message)
    public Message message;

    @BindView(R.id.charsLayout)
    public ViewGroup charViewsLayout;

    /**
     * One cell per character, in display order. getValue concatenates the cells in this order.
     */
    public List<CodeInputCharView> charViews;
    /**
     * setValue casts this listener to IdNumberInputView, so it must be one. Any other type throws
     * ClassCastException when the code is incomplete.
     */
    public OnCodeChangedListener codeChangedListener;
    public OnCodeCompletedListener codeCompletedListener;
    /**
     * The input type passed to the keyboard in onCreateInputConnection.
     */
    public int inputType;

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes the existing children of the row and adds characterCount new empty cells, each to
     * both the layout and charViews. A count of zero leaves the row empty.
     */
    private void setCharacterCount(int characterCount) {
        charViewsLayout.removeAllViews();
        for (int i = 0; i < characterCount; i++) {
            CodeInputCharView charView = new CodeInputCharView(getContext());
            charViewsLayout.addView(charView);
            charViews.add(charView);
        }
    }

    private void setCharacterCountFromXml(TypedArray a) {
        // Index 1 of the styleable array holds the count. When the attribute is absent it defaults
        // to 0, which gives no cells.
        setCharacterCount(a.getInt(1, 0));
    }

    private void setInputTypeFromXml(TypedArray a) {
        // Index 0 holds the input type and defaults to 1 (TYPE_CLASS_TEXT). OR-ing in the
        // visible-password variation (0x90) makes the default 1 | 0x90 = 0x91.
        this.inputType = a.getInt(0, 1);
        this.inputType |= InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Created before the superclass setup. setCharacterCount adds to this list and would fail
        // on a null list.
        this.charViews = new ArrayList<>();

        super.initView(context, attrs, defStyleAttr, defStyleRes);

        // The view must be focusable for key events to reach its key listener. Being focusable in
        // touch mode lets a tap focus it, which also opens the keyboard through onFocusChange.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new CodeInputKeyListener(this));
    }

    @Override
    public int[] getStyleableId() {
        return Styleables.CODE_INPUT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pairing_code_input;
    }

    @Override
    public void applyXmlAttributes(TypedArray a) {
        setCharacterCountFromXml(a);
        setInputTypeFromXml(a);
    }

    public int getCharacterCount() {
        // The count is the number of children in the row layout, not the size of charViews.
        return charViewsLayout.getChildCount();
    }

    public String getValue() {
        // An empty cell adds "", so the length of the result is the number of filled cells. For
        // example, cells "A", "", "" give "A".
        StringBuilder value = new StringBuilder();
        for (CodeInputCharView charView : charViews) {
            value.append(charView.getValue());
        }
        return value.toString();
    }

    @OnClick
    public void onClicked() {
        KeyboardUtils.showKeyboard(getContext(), this);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // A BaseInputConnection created with false (not a full editor) turns committed text into
        // key events. This is how soft-keyboard input reaches CodeInputKeyListener.
        BaseInputConnection baseInputConnection = new BaseInputConnection(this, false);

        // BaseInputConnection.performEditorAction sends Enter for the Done action, and the key
        // listener then closes the keyboard.
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        outAttrs.inputType = inputType;

        return baseInputConnection;
    }

    @OnFocusChange
    public void onFocusChange(boolean hasFocus) {
        // Only gaining focus opens the keyboard. Losing focus does not close it.
        if (hasFocus) KeyboardUtils.showKeyboard(getContext(), this);
    }

    public void setOnCodeChangedListener(OnCodeChangedListener listener) {
        this.codeChangedListener = listener;
    }

    public void setOnCodeCompletedListener(OnCodeCompletedListener listener) {
        this.codeCompletedListener = listener;
    }

    public void setState(CodeInputState state) {
        switch (state) {
            // AUTO lets each cell choose EMPTY or FILLED from its own content. INVISIBLE hides the
            // message while keeping its space, so the layout does not jump.
            case DEFAULT:
                for (CodeInputCharView codeInputCharView : charViews) {
                    codeInputCharView.setState(CodeInputCharView.CharState.AUTO);
                }
                message.setVisibility(View.INVISIBLE);
                break;
            case SUCCESS:
                for (CodeInputCharView codeInputCharView : charViews) {
                    codeInputCharView.setState(CodeInputCharView.CharState.SUCCESS);
                }
                message.setPreset(Message.MessagePreset.SUCCESS);
                message.setText(2131820619);
                message.setVisibility(View.VISIBLE);
                break;
            // Both error states colour every cell as an error and shake the row. They differ only
            // in the message text.
            case ERROR_INVALID:
                for (CodeInputCharView codeInputCharView : charViews) {
                    codeInputCharView.setState(CodeInputCharView.CharState.ERROR);
                }
                message.setPreset(Message.MessagePreset.ERROR);
                message.setText(2131820618);
                message.setVisibility(View.VISIBLE);

                // The shake animation is loaded again on each call and runs on the row, not on the
                // message.
                Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                charViewsLayout.startAnimation(shake);
                break;
            case ERROR_EXPIRED:
                for (CodeInputCharView codeInputCharView : charViews) {
                    codeInputCharView.setState(CodeInputCharView.CharState.ERROR);
                }
                message.setPreset(Message.MessagePreset.ERROR);
                message.setText(2131820617);
                message.setVisibility(View.VISIBLE);

                Animation shake2 = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                charViewsLayout.startAnimation(shake2);
                break;
        }
    }

    public void setValue(String value) {
        // Every cell is emptied first, so a shorter value leaves no old characters behind.
        for (CodeInputCharView codeInputCharView : charViews) {
            codeInputCharView.setValue(null);
        }

        // Each edit drops any success or error look, so an error shown for the previous value
        // disappears as soon as the user types.
        setState(CodeInputState.DEFAULT);

        // Stops at whichever is shorter, the cell count or the value. For example, 6 cells and
        // "ABCDEFGH" fill the cells with "ABCDEF" and drop "GH".
        for (int i = 0; i < getCharacterCount() && i <= value.length() - 1; i++) {
            charViews.get(i).setValue(value.charAt(i));
        }

        // Complete means every cell holds a character. For example, 6 cells and "ABC" give 3 ≠ 6,
        // which is incomplete. With zero cells an empty value counts as complete.
        boolean complete = getValue().length() == getCharacterCount();

        if (complete) {
            // Fires on every setValue that leaves the code full, including one that sets the same
            // full value again. The changed listener is not called in this case.
            if (this.codeCompletedListener != null) this.codeCompletedListener.onCodeCompleted(this);
        } else {
            if (this.codeChangedListener != null) {
                IdNumberInputView idNumberInputView = (IdNumberInputView) this.codeChangedListener;
                idNumberInputView.btnValidate.setEnabled(false);
            }
        }
    }
}
