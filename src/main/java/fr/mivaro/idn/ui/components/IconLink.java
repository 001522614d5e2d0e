/*
 * A Message row that opens a web address when tapped. The address comes from a styled XML
 * attribute read during applyStyle. After the parent's styling runs, the row's icon is forced to a
 * square size taken from a dimension resource.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.NavigationHelper;
import unnamed.ViewBinder;

public class IconLink extends Message {
    /**
     * Holds the address read from XML. It stays null when the attribute is absent, and onClicked
     * still passes it on.
     */
    public String url;

    public IconLink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static entry point that lets the caller apply the XML address to a given instance.
     */
    public static void applyUrlFromXml(IconLink iconLink, TypedArray typedArray) {
        iconLink.setUrlFromXml(typedArray);
    }

    private void setUrlFromXml(TypedArray typedArray) {
        // Index 0 of the ICON_LINK attribute array holds the address. getString returns null when
        // the attribute is unset.
        this.url = typedArray.getString(0);
    }

    @Override
    public void applyStyle(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The parent must inflate first so that the icon exists before it is resized below.
        super.applyStyle(context, attributeSet, defStyleAttr);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ViewBinder.ICON_LINK, defStyleAttr, 0);
        try {
            applyUrlFromXml(this, obtainStyledAttributes);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
        ViewGroup.LayoutParams layoutParams = binding.icon.getLayoutParams();
        // One dimension is used for both sides, so the icon is always a square of that pixel size.
        int dimensionPixelSize = getResources().getDimensionPixelSize(2131165270);
        layoutParams.height = dimensionPixelSize;
        layoutParams.width = dimensionPixelSize;
        // Setting the params again makes the icon pick up the new size on the next layout.
        binding.icon.setLayoutParams(layoutParams);
        // A click anywhere on the row opens the link.
        setOnClickListener(v -> onClicked());
    }

    /**
     * Shared by the row's own listener and the generated binding's listener. Both pass the stored
     * address to NavigationHelper.openUrl.
     */
    public void onClicked() {
        NavigationHelper.openUrl(getContext(), this.url);
    }
}
