/*
 * A rating button made of an icon and a text label, held in an IconTextBinding, whose icon and
 * text come from XML attributes read through the StyleableBase parent. getStyleableId names the
 * attribute array, and readAttributes maps index 0 to the icon and index 1 to the text. binding
 * must exist before that mapping runs, which is why applyStyle assigns it before calling the
 * parent.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.IconTextBinding;
import unnamed.StyleableBase;
import unnamed.ViewFinder;

public final class RatingButton extends StyleableBase {
    public IconTextBinding binding;

    public RatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int[] getStyleableId() {
        return ViewFinder.ratingButtonAttrs;
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(2131558482, this, false);
        // The icon is looked up before the text, with missingId tracking each one so the exception
        // names the first child that is absent.
        int missingId = 2131362342;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362342);
        if (icon != null) {
            missingId = 2131362841;
            TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362841);
            if (text != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new IconTextBinding(root, icon, text, 1);

                addView(root);

                // Delegates only after binding is set and the root attached, since readAttributes
                // writes through binding; 0 replaces the received defStyleAttr.
                super.applyStyle(context, attrs, 0);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void readAttributes(TypedArray values) {
        setStartIconFromXml(values);
        setTextFromXml(values);
    }

    private void setStartIconFromXml(TypedArray values) {
        // An unset icon attribute yields resource ID 0.
        int startIcon = values.getResourceId(0, 0);
        ((ImageView) binding.iconView).setImageResource(startIcon);
    }

    private void setTextFromXml(TypedArray values) {
        String text = values.getString(1);

        // text is a String, so this call picks the CharSequence overload rather than the
        // resource-ID one. An unset attribute gives null, which a TextView shows as empty text.
        setText(text);
    }

    /**
     * text is a string resource ID that the TextView resolves.
     */
    public final void setText(int text) {
        ((TextView) binding.textView).setText(text);
    }

    public final void setText(CharSequence text) {
        ((TextView) binding.textView).setText(text);
    }
}
