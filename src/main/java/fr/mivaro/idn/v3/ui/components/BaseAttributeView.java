package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import butterknife.ButterKnife;

/**
 * A component that inflates its layout, binds its views, then reads its XML attributes from its
 * styleable array: the views are bound before the attributes are applied to them.
 */
public abstract class BaseAttributeView extends BaseComponentView {

    public BaseAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, getStyleableId(), defStyleAttr, defStyleRes);
        try {
            applyAttributes(typedArray);
        } finally {
            typedArray.recycle();
        }
    }

    /** Applies the attributes; by default each component reads its own in readAttributes. */
    protected void applyAttributes(TypedArray typedArray) {
        readAttributes(typedArray);
    }

    /** Reads the component's own attributes; a component without any keeps its layout as is. */
    protected void readAttributes(TypedArray typedArray) {
    }

    protected abstract int[] getStyleableId();

    protected abstract int getLayoutId();
}
