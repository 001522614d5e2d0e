/*
 * Circle badge that shows a person's two initials in upper case, taken from the first characters
 * of a first and last name.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.BaseCustomView;

public class UserInitialsCircleView extends BaseCustomView {

    @BindView(R.id.textView)
    TextView textView;

    public UserInitialsCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        RelativeLayout.inflate(context, R.layout.comp_user_initials, this);
        // The layout is inflated before bind so the textView id can be found.
        ButterKnife.bind(this);
    }

    public void setInitials(String firstName, String lastName) {
        // Both names must be non-empty, or charAt(0) throws. Example: "sam" and "lee" give "sl",
        // shown as "SL".
        String initials = "" + firstName.charAt(0) + lastName.charAt(0);
        textView.setText(initials.toUpperCase());
    }
}
