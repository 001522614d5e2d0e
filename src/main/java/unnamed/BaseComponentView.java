package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Base of the ButterKnife-bound components: the constructor calls initView, which inflates and binds. */
public abstract class BaseComponentView extends RelativeLayout {

    public BaseComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public abstract void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes);
}
