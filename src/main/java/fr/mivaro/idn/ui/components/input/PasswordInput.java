package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import butterknife.OnClick;

/**
 * Reuses the clear button of TextInput as a toggle that shows or hides the password.
 */
public class PasswordInput extends TextInput {

    public float defaultLetterSpacing;
    public boolean passwordVisible = false;

    public PasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;

        // The typeface is saved and set again because changing the input type can reset it.
        Typeface typeface = editText.getTypeface();

        if (!passwordVisible) {
            clearButton.setImageLevel(1);
            // 129 is TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD; 145 below is text plus
            // visible password.
            editText.setInputType(129);
            editText.setLetterSpacing(0.1f);
        } else {
            clearButton.setImageLevel(2);
            editText.setInputType(145);
            editText.setLetterSpacing(defaultLetterSpacing);
        }

        editText.setTypeface(typeface);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.initView(context, attrs, defStyleAttr, defStyleRes);

        // Read before the first toggle, because hidden mode changes the letter spacing to 0.1.
        this.defaultLetterSpacing = editText.getLetterSpacing();

        setPasswordVisible(false);

        TypedValue outValue = new TypedValue();
        getContext()
                .getTheme()
                .resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        clearButton.setBackgroundResource(outValue.resourceId);
        clearButton.setImageResource(2131230869);
    }

    /**
     * The toggle is shown whenever there is text, whether or not the password is visible.
     */
    @Override
    public void updateClearButtonVisibility() {
        clearButton.setVisibility(getValue().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onClickEyeIcon() {
        setPasswordVisible(!passwordVisible);
    }
}
