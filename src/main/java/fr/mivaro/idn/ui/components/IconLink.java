package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import butterknife.OnClick;

import unnamed.StyleableAttrs;
import unnamed.UrlUtils;

/**
 * A message row whose click opens the URL read from its XML attributes.
 */
public class IconLink extends Message {
    public String url;

    /**
     * Passes nulls to the parent; only usable where the parent tolerates a null context and
     * attribute set.
     */
    protected IconLink() {
        super(null, null);
    }

    public static void applyUrlFromXml(IconLink iconLink, TypedArray typedArray) {
        iconLink.setUrlFromXml(typedArray);
    }

    private void setUrlFromXml(TypedArray typedArray) {
        // Null when the attribute is not set, and that null is then handed to the URL opener on
        // click.
        this.url = typedArray.getString(0);
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // The parent must inflate first so that iconView exists before it is resized below.
        super.initView(context, attributeSet, defStyleAttr, defStyleRes);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.ICON_LINK, defStyleAttr, 0);
        try {
            applyUrlFromXml(this, obtainStyledAttributes);
        } finally {
            // Recycled in finally so the typed array is returned even if reading the URL throws.
            obtainStyledAttributes.recycle();
        }
        ViewGroup.LayoutParams layoutParams = this.iconView.getLayoutParams();
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165270);
        // Width and height share one dimension, forcing a square icon.
        layoutParams.height = dimensionPixelSize;
        layoutParams.width = dimensionPixelSize;
        this.iconView.setLayoutParams(layoutParams);
    }

    @OnClick
    public void onClicked() {
        UrlUtils.openUrl(getContext(), this.url);
    }
}
