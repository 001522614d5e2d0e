/*
 * A Message view reused as one line of password rules. Its icon and text come from the message's
 * binding, are resized and restyled, and start in the not-met look. setCriteriaMet switches the
 * icon image and the text colour.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import fr.mivaro.idn.ui.components.Message;

import unnamed.ViewSizeUtils;

public class PasswordInputCriteria extends Message {
    public ImageView iconView;
    public TextView textView;

    public PasswordInputCriteria(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0, 0);
    }

    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Takes the icon and text views from the binding that Message holds, cast to their
        // concrete types.
        iconView = (ImageView) binding.icon;
        textView = (TextView) binding.text;

        int imageSize = getResources().getDimensionPixelSize(2131165258);
        // The icon is made square, with both sides set from one dimension resource.
        ViewSizeUtils.setSize(iconView, imageSize, imageSize);
        TextViewCompat.setTextAppearance(textView, 2131886325);
        // Each rule starts as not met until the caller reports otherwise.
        setCriteriaMet(false);
    }

    /**
     * The icon stays visible in both states. Only the icon image and the text colour differ.
     */
    public void setCriteriaMet(boolean criteriaMet) {
        if (criteriaMet) {
            iconView.setImageResource(2131230999);
            iconView.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(2131099942));
        } else {
            iconView.setImageResource(2131231007);
            iconView.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(2131099909));
        }
    }
}
