/*
 * A header with a title and one end button, built by inflating a layout, checking both children
 * and storing them in a binding that every other method uses. readAttributes fills the title and
 * the end button's icon and description from XML. When the icon or description attribute is
 * missing, it falls back to a fixed resource.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.HeaderTertiaryBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class HeaderTertiary extends StyleableBase {
    public HeaderTertiaryBinding binding;

    public HeaderTertiary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context).inflate(2131558463, this, false);
        // i follows the lookup in progress, so a failure names either the end button's ID or the
        // title's ID, whichever was missing first.
        int i = 2131362159;
        ImageButton btn_end;
        if ((btn_end = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362159)) != null) {
            i = 2131362763;
            TitleTextView titleTextView;
            if ((titleTextView = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362763)) != null) {
                binding = new HeaderTertiaryBinding((LinearLayout) rootView, btn_end, titleTextView);
                addView((LinearLayout) rootView);
                super.applyStyle(context, attrs, 0);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.HEADER_TERTIARY;
    }

    @Override
    public final void readAttributes(TypedArray a) {
        setTitleFromXml(a);
        setEndButtonIconFromXml(a);
    }

    private void setEndButtonIconFromXml(TypedArray typedArray) {
        // The end button always gets an icon: a missing attribute falls back to a fixed drawable
        // resource rather than to 0.
        int endButtonIconId = typedArray.getResourceId(1, 2131231094);
        // A null description, as when the attribute is absent, is replaced below by a fixed string
        // resource, so the button always has one.
        String endButtonContentDescription = typedArray.getString(0);
        ((ImageButton) binding.endButton).setImageResource(endButtonIconId);
        ((ImageButton) binding.endButton).setContentDescription(endButtonContentDescription == null ? getContext().getString(2131886146) : endButtonContentDescription);
    }

    private void setTitleFromXml(TypedArray a) {
        String title = a.getString(2);
        ((TitleTextView) binding.titleView).setText(title);
    }
    /**
     * Returns the TitleTextView typed as a plain TextView, so callers can style or read the title
     * directly.
     */
    public TextView getTitleView() {
        return (TitleTextView) binding.titleView;
    }

    public void setEndButtonClickListener(OnClickListener listener) {
        ((ImageButton) binding.endButton).setOnClickListener(listener);
    }

    public void setTitle(String title) {
        ((TitleTextView) binding.titleView).setText(title);
    }

    public void setTitle(int titleRid) {
        ((TitleTextView) binding.titleView).setText(titleRid);
    }
}
