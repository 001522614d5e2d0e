/*
 * Checkbox row that combines an animated check mark, a title and an optional subtitle, built in
 * applyStyle and set up from CHECKBOX_ATTRS. Taps on the row, delayed taps from the subtitle and
 * state changes from the animation view all end in setChecked. setChecked syncs the animation, the
 * container's activated state and both text colours, then calls the listener. readAttributes
 * chooses the background and the title appearance from the optional flag and from whether a
 * subtitle is shown, and appends a coloured label to optional titles. A delegate reports the row
 * as a checkable checkbox.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.widget.TextViewCompat;

import com.atinternet.tracker.R;

import unnamed.CheckboxBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;
import androidx.core.view.ViewCompat;

public class Checkbox extends StyleableBase {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Read from attribute index 0; it decides the background, the title appearance and the
     * appended label.
     */
    public boolean optional;

    /**
     * Null when the row is optional; setChecked changes the activated state only while this is
     * non-null.
     */
    public StateListDrawable background;

    /**
     * Colour lists captured from the layout; setChecked picks each text's colour for the current
     * state from them.
     */
    public ColorStateList subtitleTextColors;
    public ColorStateList titleTextColors;

    /**
     * Called with a null button, since the row is not a CompoundButton.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public interface OnCheckBoxClickListener {

    }

    public CheckboxBinding binding;

    public Checkbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {

        View view = LayoutInflater
                .from(context)
                .inflate(2131558445, this, false);

        int i = 2131362024;

        CheckboxAnimationView checkboxAnimation = (CheckboxAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362024);

        if (checkboxAnimation != null) {

            // The root also serves as the clickable container, so the binding receives it twice.
            ConstraintLayout checkbox = (ConstraintLayout) view;

            i = 2131362713;

            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362713);

            if (subtitle != null) {
                // The title id is taken from the tracker library's R class rather than the app's
                // own.
                i = R.id.title;

                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);

                if (title != null) {
                    binding = new CheckboxBinding(
                            (ConstraintLayout) view,
                            checkboxAnimation,
                            checkbox,
                            subtitle,
                            title
                    );

                    addView(checkbox);

                    // Captured before super.applyStyle, whose readAttributes replaces the background
                    // and reads the subtitle colours.
                    background = (StateListDrawable) binding.root.getBackground();
                    subtitleTextColors = binding.subtitle.getTextColors();
                    titleTextColors = ((TextView) binding.title).getTextColors();

                    super.applyStyle(context, attrs, 0);

                    ((ConstraintLayout) binding.container).setOnClickListener(v -> setChecked(!isChecked2()));
                    // A tap on the subtitle toggles the row too, once its own ripple has started.
                    binding.subtitle.setOnClickListener(v -> postDelayed(() -> ((ConstraintLayout) binding.container).performClick(), 100));

                    ((CheckboxAnimationView) binding.animation)
                            .setOnCheckedChangeListener(this::setChecked);

                    // Set on the container that also carries the click listener.
                    ViewCompat.setAccessibilityDelegate(
                            ((ConstraintLayout) binding.container),
                            new CheckboxDelegate(this)
                    );

                    return;
                }
            }
        }

        // i names the child whose lookup failed.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.CHECKBOX_ATTRS;
    }

    @Override
    public final void readAttributes(TypedArray attrs) {
        // The optional flag is read first, because the background and title choices below depend
        // on it; the subtitle is read before the visibility check that uses it.
        setOptionalFromXml(attrs);
        setTitleFromXml(attrs);
        setSubtitleFromXml(attrs);

        // set background according to Optional attributes
        if (optional) {
            ((ConstraintLayout) binding.container).setBackground(null);
            // With no background left, setChecked no longer changes the activated state.
            background = null;
        } else {
            ((ConstraintLayout) binding.container).setBackgroundResource(2131230891);
            // Re-read after the background is replaced; the cast requires the resource to be a
            // state-list drawable.
            background = (StateListDrawable) ((ConstraintLayout) binding.container).getBackground();
        }
        // set title style whether or not there is entered a subtitle and is optional
        if (binding.subtitle.getVisibility() == VISIBLE) {
            TextViewCompat.setTextAppearance(
                    (TextView) binding.title,
                    2131951923
            );
        } else if (optional) {
            // Reached only when the subtitle is hidden, so a visible subtitle wins over the
            // optional flag.
            TextViewCompat.setTextAppearance(
                    (TextView) binding.title,
                    2131951922
            );
        } else {
            TextViewCompat.setTextAppearance(
                    (TextView) binding.title,
                    2131951921
            );
        }

        // add facultatif at end of Title if isOptional
        if (optional) {
            // The span covers only the appended label, starting right after the original title
            // text.
            SpannableString spanStr = new SpannableString(((TextView) binding.title).getText() + "Facultatif");
            // For example, the title "Conditions" (10 chars) becomes "ConditionsFacultatif" (20
            // chars), and indices 10 to 20 take the subtitle's default colour.
            spanStr.setSpan(new ForegroundColorSpan(subtitleTextColors.getDefaultColor()), ((TextView) binding.title).length(), spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) binding.title).setText(spanStr);
        }
    }

    private void setOptionalFromXml(TypedArray attrs) {
        optional = attrs.getBoolean(0, false);
    }

    private void setTitleFromXml(TypedArray attrs) {
        String text = attrs.getString(2);

        ((TextView) binding.title).setText(text);
    }

    private void setSubtitleFromXml(TypedArray attrs) {
        // Index 1; a missing subtitle hides its view, and readAttributes then uses that visibility
        // to choose the title style.
        String subtitle = attrs.getString(1);

        binding.subtitle.setText(subtitle);
        binding.subtitle.setVisibility(
                subtitle != null
                ? VISIBLE
                : GONE
        );
    }

    public final boolean isChecked2() {
        // The animation view holds the checked state; this row keeps no copy of it.
        return ((CheckboxAnimationView) binding.animation).isChecked();
    }

    public void setChecked(boolean checked) {
        // When the state differs, the animation view's listener re-enters this method with the
        // same value, and that inner call skips this branch. The colour updates and the listener
        // call below therefore run in both the inner call and this outer one.
        if (checked != isChecked2()) {
            ((CheckboxAnimationView) binding.animation).setChecked(checked);
        }

        // When unchecked the state is {0}, which matches no checked entry, so each colour comes
        // from the list's other entries or falls back to its default.
        int[] state = {checked ? android.R.attr.state_checked : 0};

        if (background != null) {
            ((ConstraintLayout) binding.container).setActivated(checked);
        }

        binding.subtitle.setTextColor(subtitleTextColors.getColorForState(state, subtitleTextColors.getDefaultColor()));
        ((TextView) binding.title).setTextColor(titleTextColors.getColorForState(state, titleTextColors.getDefaultColor()));

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(null, isChecked2());
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener listener) {
    }

    /** Reads the row to accessibility services as a checkbox with its checked state. */
    public static final class CheckboxDelegate extends AccessibilityDelegateCompat {
        public final Checkbox checkbox;

        public CheckboxDelegate(Checkbox checkbox) {
            this.checkbox = checkbox;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(android.widget.CheckBox.class.getName());
            info.setCheckable(true);
            // Read each time the node is built, so it reports the state current at that moment.
            info.setChecked(checkbox.isChecked2());
        }
    }
}
