package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import fr.mivaro.idn.ui.views.BaseCustomView;

/**
 * Base of the v3 components that inflate their own layout: the same life as the older line's
 * BaseCustomView (initView, then init, then applyAttributes), which it is.
 */
public abstract class BaseComponentView extends BaseCustomView {

    public BaseComponentView(Context context) {
        super(context);
    }

    public BaseComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
