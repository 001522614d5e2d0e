/*
 * A selectable version of the ID type card that shows an illustration, a title, an optional
 * subtitle and a check icon, and keeps its selected state in a field. applyStyle inflates and
 * checks the layout and builds the binding. readAttributes fills the texts from XML, pushes the
 * current selected state to the card layout and the check icon, and installs an accessibility
 * delegate built with this card. setSelected later updates the same field and views.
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
import androidx.core.view.ViewCompat;

import com.atinternet.tracker.R;

import unnamed.IdTypeCardCheckableBinding;
import unnamed.IdTypeCardAccessibilityDelegate;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class IdTypeCardCheckable extends StyleableBase {
    /**
     * Starts false; readAttributes applies whatever value it holds at that point to the card
     * layout and check icon.
     */
    public boolean selected = false;
    public IdTypeCardCheckableBinding binding;

    public IdTypeCardCheckable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context).inflate(2131558466, this, false);
        // i is advanced before each lookup, so a missing child is reported by its own resource
        // name.
        int i = R.id.icon;
        ImageView icon;
        if ((icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.icon)) != null) {
            i = 2131362307;
            ImageView imageView;
            if ((imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362307)) != null) {
                ConstraintLayout root = (ConstraintLayout) rootView;
                i = 2131362713;
                TextView subtitle;
                if ((subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362713)) != null) {
                    i = R.id.title;
                    TextView title;
                    if ((title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title)) != null) {
                        binding = new IdTypeCardCheckableBinding(root, icon, imageView, root, subtitle, title);
                        addView(root);
                        super.applyStyle(context, attrs, 0);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.ID_TYPE_CARD_CHECKABLE;
    }

    @Override
    public final void readAttributes(TypedArray a) {
        setIllustrationFromXml(a);
        setTitleFromXml(a);
        setSubtitleFromXml(a);
        binding.cardLayout.setSelected(selected);
        if (selected) {
            binding.checkView.setImageResource(2131231060);
        }
        // The delegate receives this card itself rather than a copy of its state.
        ViewCompat.setAccessibilityDelegate(this, new IdTypeCardAccessibilityDelegate(this));
    }

    private void setIllustrationFromXml(TypedArray attrs) {
        int srcId = attrs.getResourceId(0, 0);
        binding.illustrationView.setImageResource(srcId);
    }

    private void setSubtitleFromXml(TypedArray attrs) {
        String subtitle = attrs.getString(1);
        // A null or empty subtitle is hidden with GONE instead of being set.
        if (subtitle != null && !subtitle.isEmpty()) {
            binding.subtitleView.setText(subtitle);
        } else {
            binding.subtitleView.setVisibility(View.GONE);
        }
    }

    private void setTitleFromXml(TypedArray attrs) {
        String title = attrs.getString(2);
        binding.titleView.setText(title);
    }

    @Override
    public void setSelected(boolean selected) {
        // super.setSelected is not called, so View's own selected flag on this outer view is left
        // alone; the state lives in the field and on the card layout, and getSelected, not
        // isSelected, returns it.
        this.selected = selected;
        binding.cardLayout.setSelected(this.selected);
        if (this.selected) {
            // A true value also swaps the check view to a fixed drawable resource, the same one
            // readAttributes uses.
            binding.checkView.setImageResource(2131231060);
        }
    }

    public boolean getSelected() {
        return this.selected;
    }
}
