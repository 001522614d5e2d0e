/*
 * Hint view with an optional icon and a text, both read from the TOOLTIP XML attributes through
 * readAttributes. The icon is set and shown only when an icon attribute was supplied.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

public class Tooltip extends BaseAttributeView {
    @BindView(R.id.icon)
    protected ImageView iconView;

    @BindView(R.id.text)
    protected TextView textView;

    public Tooltip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] getStyleableId() {
        return StyleableIds.TOOLTIP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_tooltip;
    }

    @Override
    protected void readAttributes(TypedArray array) {
        // Indexes 7 and 8 are positions in the TOOLTIP styleable array and must stay in step with
        // it.
        setIconFromXml(array);
        setTextFromXml(array);
    }

    private void setIconFromXml(TypedArray array) {
        Drawable iconDrawable = array.getDrawable(7);

        // Without a drawable, the icon keeps whatever image and visibility the layout gives it.
        if (iconDrawable != null) {
            iconView.setImageDrawable(iconDrawable);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    private void setTextFromXml(TypedArray array) {
        // An unset attribute yields null, which is passed on to setText.
        String text = array.getString(8);
        textView.setText(text);
    }
}
