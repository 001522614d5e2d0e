package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A text button set up once its XML attributes (text, compound drawables) are applied.
 */
public abstract class BaseTextButton extends AppCompatButton {

    public BaseTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    protected abstract void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes);
}
