/*
 * Base class for views that read their styled attributes in one step. applyStyle resolves the
 * attribute set against the theme, using the subclass's styleable array and the given
 * default-style attribute with no default style resource. It then hands the resulting TypedArray
 * to readAttributes and recycles it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class StyleableBase extends StyleableView {
    public StyleableBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void applyStyle(Context context, AttributeSet attributeSet, int styleableAttribute) {
        Theme theme = context.getTheme();
        TypedArray attributesAttribute = theme.obtainStyledAttributes(attributeSet, getStyleableId(), styleableAttribute, 0);

        try {
            this.readAttributes(attributesAttribute);
        } finally {
            // Recycling sits in finally, so the array is released even if readAttributes throws.
            attributesAttribute.recycle();
        }

    }

    public abstract void readAttributes(TypedArray attrs);

    public abstract int[] getStyleableId();
}
