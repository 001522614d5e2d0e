/*
 * Four-digit secret code field that stores the typed digits as a string and shows progress as four
 * circles. ValueKeyListener plugs into NumericKeyboard events, appends or removes one digit, and
 * pushes the new string through setValue. It calls onComplete whenever the length reaches four.
 * Any change of value also clears the error marking. The circles are bound in initView, so they
 * exist only after inflation.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

public class SecretCodeInput extends BaseComponentView {

    @BindView(R.id.secretCodeInputCircle1)
    SecretCodeInputCircle secretCodeInputCircle1;

    @BindView(R.id.secretCodeInputCircle2)
    SecretCodeInputCircle secretCodeInputCircle2;

    @BindView(R.id.secretCodeInputCircle3)
    SecretCodeInputCircle secretCodeInputCircle3;

    @BindView(R.id.secretCodeInputCircle4)
    SecretCodeInputCircle secretCodeInputCircle4;

    /**
     * Starts empty. Through the listener its length stays between zero and four.
     */
    private String value = "";

    public SecretCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses supply onComplete. The listener reads and writes its value only through the
     * input's getValue and setValue.
     */
    public static abstract class ValueKeyListener implements NumericKeyboard.OnKeyPressListener {
        private SecretCodeInput input;

        public ValueKeyListener(SecretCodeInput input) {
            this.input = input;
        }

        public abstract void onComplete(String value);

        @Override
        public void onKeyPressed(int action, int keyCode) {
            String value = input.getValue();
            // action 1: digit key, action 2: backspace
            if (action == 1) {
                if (input.isComplete()) return;
                // The int is appended as its decimal text, so keyCode 7 adds "7" and a two-digit
                // code would add two characters.
                value += keyCode;
            } else if (action == 2) {
                if (value.isEmpty()) return;
                value = value.substring(0, value.length() - 1);
            }

            input.setValue(value);

            // Checked after setValue so the fourth circle is already filled when onComplete runs.
            if (input.isComplete()) {
                onComplete(value);
            }
        }
    }

    public boolean isComplete() {
        return value.length() == 4;
    }

    public String getValue() {
        return value;
    }

    public void setError(boolean error) {
        secretCodeInputCircle1.setError(error);
        secretCodeInputCircle2.setError(error);
        secretCodeInputCircle3.setError(error);
        secretCodeInputCircle4.setError(error);
    }

    /**
     * Clears any error first, then fills circles by length. For example, "12" fills circles one
     * and two and leaves three and four empty.
     */
    public void setValue(String value) {
        this.value = value;
        setError(false);

        int length = value.length();
        secretCodeInputCircle1.setFilled(length >= 1);
        secretCodeInputCircle2.setFilled(length >= 2);
        secretCodeInputCircle3.setFilled(length >= 3);
        secretCodeInputCircle4.setFilled(length == 4);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout must be inflated into this view before bind, because bind looks up the circle
        // ids among the new children.
        RelativeLayout.inflate(context, R.layout.comp_secret_code_input, this);
        ButterKnife.bind(this);
    }
}
