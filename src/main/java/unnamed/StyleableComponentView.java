package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import butterknife.ButterKnife;

/**
 * Base of the bound components whose look comes from XML attributes: inflates the component's
 * layout, binds it, then applies its attributes.
 */
public abstract class StyleableComponentView extends BaseComponentView {

    public StyleableComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int[] getStyleableId();

    public abstract int getLayoutId();

    public abstract void applyXmlAttributes(TypedArray a);

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this, this);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, getStyleableId(), defStyleAttr, defStyleRes);
        try {
            applyXmlAttributes(a);
        } finally {
            a.recycle();
        }
    }
}
