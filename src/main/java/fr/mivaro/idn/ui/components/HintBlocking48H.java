/*
 * A hint banner with two states, BLOCKED and UNBLOCKED, each with its own background, title text
 * and color, and icon. applyStyle inflates the layout, checks four required children, builds the
 * binding and adds the root. readAttributes then picks the starting state from XML. setMode also
 * writes a content description on the container, so the banner can be read as one piece of text,
 * and it rewrites that description each time the state changes.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import unnamed.HintBlockingBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public final class HintBlocking48H extends StyleableBase {

    public HintBlockingBinding binding;

    public HintBlocking48H(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void setModeFromXml(TypedArray a) {
        // Index 0 holds the state as an ordinal: 0 is BLOCKED (also the default) and 1 is
        // UNBLOCKED; any other value throws ArrayIndexOutOfBoundsException at values()[mode].
        Integer mode = a != null ? a.getInt(0, BlockingState.BLOCKED.ordinal()) : null;
        this.setMode(BlockingState.values()[mode]);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context).inflate(2131558441, this, false);
        ConstraintLayout root = (ConstraintLayout) rootView;
        // i is moved to each ID before its lookup, so the exception reports the first missing
        // child by its resource name.
        int i = 2131362342;
        AppCompatImageView icon;
        if ((icon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362342)) != null) {
            i = 2131362390;
            ConstraintLayout container;
            if ((container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362390)) != null) {
                i = 2131362825;
                TextView title;
                if ((title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362825)) != null) {
                    i = 2131362839;
                    TextView subtitle;
                    if ((subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362839)) != null) {
                        this.binding = new HintBlockingBinding(root, root, icon, container, title, subtitle);

                        this.addView(root);
                        // The binding and the added root come first, so the views exist when
                        // super.applyStyle runs; 0 replaces defStyleAttr.
                        super.applyStyle(context, attrs, 0);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void readAttributes(TypedArray a) {
        this.setModeFromXml(a);
    }

    public final void setMode(BlockingState mode) {
        switch (mode) {
            // UNBLOCKED hides the subtitle, so the description is built from the title text alone.
            case UNBLOCKED:
                View background = (ConstraintLayout) this.binding.rootLayout;
                Context context = this.getContext();
                background.setBackground(ContextCompat.getDrawable(context, 2131230885));
                ((TextView) this.binding.titleView).setTextColor(ContextCompat.getColor(this.getContext(), 2131099712));
                ((TextView) this.binding.titleView).setText(this.getContext().getString(2131886313));
                ((AppCompatImageView) this.binding.iconView).setImageResource(2131231237);
                ((TextView) this.binding.subtitleView).setVisibility(View.GONE);
                View content = (ConstraintLayout) this.binding.contentLayout;
                // The text is read back from the view after setText, so the description matches
                // the string just set.
                content.setContentDescription(((TextView) this.binding.titleView).getText().toString());
                return;
            // BLOCKED shows the subtitle again, since UNBLOCKED may have hidden it.
            case BLOCKED:
                background = (ConstraintLayout) this.binding.rootLayout;
                context = this.getContext();
                background.setBackground(ContextCompat.getDrawable(context, 2131230884));
                ((TextView) this.binding.titleView).setTextColor(ContextCompat.getColor(this.getContext(), 2131099739));
                ((TextView) this.binding.titleView).setText(this.getContext().getString(2131886311));
                ((AppCompatImageView) this.binding.iconView).setImageResource(2131231238);
                ((TextView) this.binding.subtitleView).setVisibility(View.VISIBLE);
                content = (ConstraintLayout) this.binding.contentLayout;
                StringBuilder description = new StringBuilder();
                // Title and subtitle are joined with a period and no space: title "A" and subtitle
                // "B" give "A.B".
                content.setContentDescription(description.append((Object) ((TextView) this.binding.titleView).getText()).append('.').append((Object) ((TextView) this.binding.subtitleView).getText()).toString());
                return;
            default:
                return;
        }
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.HINT_BLOCKING_48H;
    }

    /**
     * Declaration order is the XML ordinal: BLOCKED is 0 and UNBLOCKED is 1, so reordering changes
     * what existing layouts select.
     */
    public static enum BlockingState {
        BLOCKED,
        UNBLOCKED
    }
}
