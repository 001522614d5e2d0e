/*
 * Shows how many characters of a secret code have been entered, using four indicator images that
 * switch from off to on in order. The string itself is kept only in the text field and returned by
 * getText; the screen shows just its length. After applyAttributes inflates and binds the layout,
 * it spaces the indicators by a margin read from XML.
 */
package fr.mivaro.idn.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

public class SecretCodeView extends BaseCustomView {

    /**
     * Starts empty, which matches the all-off state. setText needs a non-null value, because it
     * reads the length.
     */
    private String text = "";

    @BindView(R.id.ivDigit1)
    ImageView ivDigit1;

    @BindView(R.id.ivDigit2)
    ImageView ivDigit2;

    @BindView(R.id.ivDigit3)
    ImageView ivDigit3;

    @BindView(R.id.ivDigit4)
    ImageView ivDigit4;

    public SecretCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets a start margin on the second, third and fourth indicators only, so the value is the gap
     * between neighbours and the first indicator is not shifted.
     */
    private void setDigitMargin(int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivDigit2.getLayoutParams();
        params.setMarginStart(margin);

        params = (RelativeLayout.LayoutParams) ivDigit3.getLayoutParams();
        params.setMarginStart(margin);

        params = (RelativeLayout.LayoutParams) ivDigit4.getLayoutParams();
        params.setMarginStart(margin);

        setLayoutParams(params);
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_secret_code, this);
        ButterKnife.bind(this);

        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableIds.SECRET_CODE_VIEW, defStyleAttr, defStyleRes);

        // getDimension returns pixels and falls back to 24 when the attribute is absent. The cast
        // drops any fraction, so 24.7 becomes 24.
        setDigitMargin((int) array.getDimension(0, 24));

        array.recycle();
    }

    public String getText() {
        return text;
    }

    /**
     * Stores the value before updating the images, so getText returns exactly what was passed,
     * even a string longer than four characters.
     */
    public void setText(String text) {
        this.text = text;

        // The number of lit indicators equals the text length, so "12" lights the first two. A
        // length of 0 or above 4 falls to the default and shows all four off.
        switch (text.length()) {
            case 1:
                ivDigit1.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit2.setImageResource(R.drawable.ic_secret_code_digit_off);
                ivDigit3.setImageResource(R.drawable.ic_secret_code_digit_off);
                ivDigit4.setImageResource(R.drawable.ic_secret_code_digit_off);
                break;
            case 2:
                ivDigit1.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit2.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit3.setImageResource(R.drawable.ic_secret_code_digit_off);
                ivDigit4.setImageResource(R.drawable.ic_secret_code_digit_off);
                break;
            case 3:
                ivDigit1.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit2.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit3.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit4.setImageResource(R.drawable.ic_secret_code_digit_off);
                break;
            case 4:
                ivDigit1.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit2.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit3.setImageResource(R.drawable.ic_secret_code_digit_on);
                ivDigit4.setImageResource(R.drawable.ic_secret_code_digit_on);
                break;
            default:
                ivDigit1.setImageResource(R.drawable.ic_secret_code_digit_off);
                ivDigit2.setImageResource(R.drawable.ic_secret_code_digit_off);
                ivDigit3.setImageResource(R.drawable.ic_secret_code_digit_off);
                ivDigit4.setImageResource(R.drawable.ic_secret_code_digit_off);
        }
    }

}
