/*
 * A compound view that inflates its own layout into itself and then lets Butter Knife fill its
 * single text view field.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.BaseComponentView;

public class UserInitialsCircleView extends BaseComponentView {
    /**
     * Set by the binder during initView, so it is null before that call.
     */
    @BindView(2131362681)
    public TextView textView;

    public UserInitialsCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // unnamed.BaseComponentView
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // layout resource of the initials circle
        RelativeLayout.inflate(context, 2131558496, this);
        // Binding must follow the inflate, so the id lookup finds the child view that inflate has
        // just attached.
        ButterKnife.bind(this, this);
    }
}
