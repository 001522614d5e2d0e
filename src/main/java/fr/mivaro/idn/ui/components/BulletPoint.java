/*
 * Row with a bullet icon and a text, inflated straight into this view and set up from
 * BULLET_POINT_ATTRS. applyStyle builds the binding and then calls super.applyStyle.
 * readAttributes applies the icon size, the text, its start margin, its appearance and the icon
 * variant, each from its own attribute index. Every one of these setters dereferences the binding,
 * so they can run only after applyStyle has created it. The text can also be read and replaced at
 * runtime.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.IconTextBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class BulletPoint extends StyleableBase {

    /**
     * Values of the variant attribute; any value other than 0, 1 or 2 takes the default branch,
     * which uses a fourth icon.
     */
    private static final int DEFAULT_INDEX = 0;
    private static final int LIGHT_BG_VARIANT = 1;
    private static final int COLORED_VARIANT = 2;

    public IconTextBinding binding;

    public BulletPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated with this view as parent and attached, so the lookups below search this view
        // itself.
        LayoutInflater.from(context).inflate(2131558443, this);

        // Holds the id being looked up, which names the missing child in the exception.
        int i = 2131362311;

        ImageView bulletPointIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362311);
        if (bulletPointIcon != null) {
            i = 2131362763;

            TextView bulletPointText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362763);
            if (bulletPointText != null) {
                binding = new IconTextBinding(this, bulletPointIcon, bulletPointText);

                // Runs after binding is set, because readAttributes dereferences binding.iconView
                // and binding.textView.
                super.applyStyle(context, attrs, 0);

                return;
            }
        }
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.BULLET_POINT_ATTRS;
    }

    @Override
    public final void readAttributes(TypedArray attrs) {
        setPointSizeFromXml(attrs);
        setTextFromXml(attrs);
        setTextMarginStartFromXml(attrs);
        setTextStyleFromXml(attrs);
        setVariantFromXml(attrs);
    }

    private void setVariantFromXml(TypedArray attrs) {

        // Attribute index 0; when it is unset the value is DEFAULT_INDEX.
        int variant = attrs.getInt(0, DEFAULT_INDEX);

        // For example, a variant of 1 selects the light-background icon, while an unexpected value
        // of 5 falls through to default.
        switch (variant) {
            case DEFAULT_INDEX:
                ((ImageView) binding.iconView).setImageResource(2131230886);
                break;
            case LIGHT_BG_VARIANT:
                ((ImageView) binding.iconView).setImageResource(2131230889);
                break;
            case COLORED_VARIANT:
                ((ImageView) binding.iconView).setImageResource(2131230888);
                break;
            default:
                ((ImageView) binding.iconView).setImageResource(2131230887);
        }
    }

    private void setPointSizeFromXml(TypedArray attrs) {
        // -1 means the attribute is absent, which keeps the icon's size from the layout; a given
        // size makes the icon square.
        int size = attrs.getDimensionPixelSize(1, -1);

        if (size != -1) {
            ViewGroup.LayoutParams params = ((ImageView) binding.iconView).getLayoutParams();

            params.height = size;
            params.width = size;

            ((ImageView) binding.iconView).setLayoutParams(params);
        }
    }

    private void setTextFromXml(TypedArray attrs) {
        // An absent attribute gives null, which leaves the text view empty.
        String text = attrs.getString(2);

        ((TextView) binding.textView).setText(text);
    }

    private void setTextMarginStartFromXml(TypedArray attrs) {
        // -1 means absent, so the margin from the layout stays. The text view's layout params must
        // be MarginLayoutParams, or the cast below throws.
        int margin = attrs.getDimensionPixelSize(3, -1);

        if (margin != -1) {
            TextView view = (TextView) binding.textView;
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            params.setMarginStart(margin);

            view.setLayoutParams(params);
        }
    }

    private void setTextStyleFromXml(TypedArray attrs) {
        // Falls back to a default appearance resource when the attribute is absent.
        int textStyle = attrs.getResourceId(4, 2131951978);

        androidx.core.widget.TextViewCompat.setTextAppearance((TextView) binding.textView, textStyle);
    }

    public TextView getTextView() {
        return (TextView) binding.textView;
    }

    public void setText(CharSequence text) {
        ((TextView) binding.textView).setText(text);
    }

    public CharSequence getText() {
        return ((TextView) binding.textView).getText();
    }
}
