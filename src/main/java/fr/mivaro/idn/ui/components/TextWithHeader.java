/*
 * A header above a body text, inflated from a layout into this view. The header can come from an
 * XML attribute or from setHeader, while the body comes only from setText. Both write through the
 * binding assigned in applyStyle, so they need applyStyle to have run first.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atinternet.tracker.R;

import unnamed.StyleableBase;
import unnamed.TextWithHeaderBinding;
import unnamed.ViewBinder;

public class TextWithHeader extends StyleableBase {
    public TextWithHeaderBinding binding;

    public TextWithHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(2131558497, this, false);
        // missingId names the view being searched, so the exception reports whichever of the two
        // is absent.
        int missingId = 2131362272;
        TitleTextView header = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362272);
        if (header != null) {
            missingId = R.id.text;
            TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text);
            if (text != null) {
                ConstraintLayout layout = (ConstraintLayout) root;
                binding = new TextWithHeaderBinding(layout, header, text, 1);

                addView(layout);
                super.applyStyle(context, attrs, 0);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.TEXT_WITH_HEADER_STYLEABLE;
    }

    @Override
    public final void readAttributes(TypedArray arguments) {
        setHeaderFromXml(arguments);
    }

    private void setHeaderFromXml(TypedArray arguments) {
        // Set even when the attribute is absent, so a missing header leaves the title empty.
        String text = arguments.getString(0);
        ((TitleTextView) binding.header).setText(text);
    }

    /**
     * Takes a string resource ID, and the header loads its text from that resource.
     */
    public void setHeader(@StringRes int resource) {
        ((TitleTextView) binding.header).setText(resource);
    }

    /**
     * A null text leaves the body empty.
     */
    public void setText(@Nullable CharSequence text) {
        ((TextView) binding.text).setText(text);
    }
}
