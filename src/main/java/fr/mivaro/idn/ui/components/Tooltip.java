/*
 * A tooltip row of an icon and a text, inflated as a LinearLayout and added to this view. After
 * applyStyle assigns the binding, readAttributes reads three attributes: an icon drawable, the
 * text, and a flag that centres the text.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atinternet.tracker.R;

import unnamed.StyleableBase;
import unnamed.TooltipBinding;
import unnamed.ViewBinder;

public class Tooltip extends StyleableBase {
    public TooltipBinding binding;

    public Tooltip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(2131558499, this, false);
        // missingId names the view being searched, so the exception reports the first of the two
        // that is absent.
        int missingId = R.id.icon;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.icon);
        if (icon != null) {
            missingId = R.id.text;
            TextView text = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.text);
            if (text != null) {
                binding = new TooltipBinding((LinearLayout) root, icon, text, 5);
                addView(binding.getRoot());
                super.applyStyle(context, attrs, 0);
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.TOOLTIP_STYLEABLE;
    }

    @Override
    public final void readAttributes(TypedArray arguments) {
        // Reads indices 8, 9 and 10 of TOOLTIP_STYLEABLE; each helper touches a different view
        // property, so their order does not matter.
        setIconFromXml(arguments);
        setTextFromXml(arguments);
        setTextGravityFromXml(arguments);
    }

    private void setTextGravityFromXml(TypedArray arguments) {
        // Defaults to false; in that case the text keeps the gravity it has from the layout.
        boolean gravity = arguments.getBoolean(8, false);

        if (gravity) {
            ((TextView) binding.text).setGravity(Gravity.CENTER);
        }
    }

    private void setIconFromXml(TypedArray arguments) {
        // The icon is shown only when a drawable is given; otherwise it keeps the visibility set
        // in the layout.
        Drawable icon = arguments.getDrawable(9);
        if (icon != null) {
            ((ImageView) binding.icon).setImageDrawable(icon);
            ((ImageView) binding.icon).setVisibility(VISIBLE);
        }
    }

    private void setTextFromXml(TypedArray arguments) {
        // Set even when the attribute is absent, so a missing attribute leaves the text empty.
        String title = arguments.getString(10);
        ((TextView) binding.text).setText(title);
    }
}
