/*
 * Extends TextInput with an eye button, built in code, that switches the text between hidden and
 * shown. initView places the button next to the field and adds a watcher that shows the button
 * only while there is text. It then binds the button's click through ButterKnife, records the
 * field's normal letter spacing and starts with the text hidden. setPasswordVisible changes the
 * input type, the button image level and the letter spacing, and keeps the typeface.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.SimpleTextWatcher;

/**
 * A TextInput whose button at the end of the field (the eye, clearButton) shows or hides the
 * password.
 */
public class PasswordInput extends TextInput {

    /**
     * The field's letter spacing as read before the first masking. It is restored when the text is
     * shown.
     */
    public float defaultLetterSpacing;
    /**
     * Current mode, flipped by onClickEyeIcon.
     */
    public boolean passwordVisible = false;
    public EditText editText;
    public ImageButton clearButton;

    /**
     * initView is called here explicitly, after the TextInput constructor has built the field.
     */
    public PasswordInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    private void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;

        // Saved because setInputType with a password variation can change the typeface. It is put
        // back at the end.
        Typeface typeface = editText.getTypeface();

        if (!passwordVisible) {
            // Level 1 is the hidden-text image and level 2 the shown-text image. The button's
            // drawable must choose its image by level.
            clearButton.setImageLevel(1);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Hidden text gets letter spacing 0.1 em.
            editText.setLetterSpacing(0.1f);
        } else {
            clearButton.setImageLevel(2);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setLetterSpacing(defaultLetterSpacing);
        }

        editText.setTypeface(typeface);
    }

    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The eye button goes at the end of the field that TextInput built.
        editText = getEditText();
        // Created in code rather than from a layout. The id ib lets PasswordInput_ViewBinding find
        // it during ButterKnife.bind.
        clearButton = new ImageButton(context);
        clearButton.setId(R.id.ib);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Aligned to the end and bottom of the view with id text_input_textInputLayout. These
        // rules only take effect in a RelativeLayout parent.
        params.addRule(RelativeLayout.ALIGN_END, R.id.text_input_textInputLayout);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.text_input_textInputLayout);
        ((ViewGroup) views.fourth.getParent()).addView(clearButton, params);
        // Runs on every text change, so the button appears with the first character and disappears
        // when the text is cleared.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButtonVisibility();
            }
        });
        // Must come after addView. Otherwise findRequiredView cannot find ib and throws.
        ButterKnife.bind(this);

        // Must be read before setPasswordVisible(false) sets the spacing to 0.1. Otherwise
        // "default" would store the masked value.
        this.defaultLetterSpacing = editText.getLetterSpacing();

        setPasswordVisible(false);

        // Resolves the theme's borderless ripple background. With resolveRefs true,
        // outValue.resourceId holds a drawable id.
        TypedValue outValue = new TypedValue();
        getContext()
                .getTheme()
                .resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        clearButton.setBackgroundResource(outValue.resourceId);
        // ImageView keeps the level set earlier by setImageLevel(1) and applies it to this new
        // drawable, so the hidden-text image shows from the start.
        clearButton.setImageResource(2131230869);
        // Sets the first visibility for text that is already present. An empty field hides the
        // button.
        updateClearButtonVisibility();
    }

    public void updateClearButtonVisibility() {
        // GONE also removes the button's space from the layout when the field is empty.
        clearButton.setVisibility(getValue().length() > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onClickEyeIcon() {
        setPasswordVisible(!passwordVisible);
    }
}
