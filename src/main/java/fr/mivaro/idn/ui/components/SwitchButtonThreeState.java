/*
 * A switch with three values, LEFT, RIGHT and CENTER, where CENTER means neither side is selected.
 * The value is kept only in the activated flags of two views and read back by getValue. setState
 * writes those flags, swaps the visible icon, recolours the track and notifies the listener, and
 * moves the indicator in a posted call. A tap on the track flips between LEFT and RIGHT unless the
 * enabled flag is off.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.StyleableView;
import unnamed.SwitchButtonThreeStateBinding;
import unnamed.ViewBinder;

public class SwitchButtonThreeState extends StyleableView {
    public enum SelectedValue {
        LEFT,
        RIGHT,
        CENTER
    }

    public SwitchButtonThreeStateBinding binding;
    public ValueChangedListener listener = null;
    public boolean enabled = true;

    public interface ValueChangedListener {
        void onValueChanged(SelectedValue value);
    }

    public SwitchButtonThreeState(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(2131558498, this, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // missingId follows each lookup, so the exception names the first absent view.
        int missingId = 2131362320;
        ImageView indicator = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362320);
        if (indicator != null) {
            missingId = 2131362375;
            AppCompatImageView leftSelected = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362375);
            if (leftSelected != null) {
                missingId = 2131362376;
                AppCompatImageView rightIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362376);
                if (rightIcon != null) {
                    missingId = 2131362578;
                    AppCompatImageView rightSelected = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362578);
                    if (rightSelected != null) {
                        missingId = 2131362579;
                        AppCompatImageView leftIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362579);
                        if (leftIcon != null) {
                            missingId = 2131362656;
                            AppCompatImageView centerIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362656);
                            if (centerIcon != null) {
                                // The root layout is passed twice, so it fills two slots of the
                                // binding.
                                binding = new SwitchButtonThreeStateBinding(layout, layout, indicator, leftSelected, rightIcon, rightSelected, leftIcon, centerIcon);

                                addView(layout);

                                // Unlike the other views here, super.applyStyle is not called, so
                                // no XML attributes are read.
                                // A tap turns the switch on (right) or, when it is on, off (left).
                                binding.track.setOnClickListener(v -> {
                                    if (isEnabled()) {
                                        setState(getValue() == SelectedValue.RIGHT ? SelectedValue.LEFT : SelectedValue.RIGHT, true);
                                    }
                                });
                                androidx.core.view.ViewCompat.setAccessibilityDelegate(binding.track, new SwitchButtonAccessibilityDelegate(this, context));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * CENTER is returned whenever neither side is activated, which is also the case before any
     * setState call.
     */
    public SelectedValue getValue() {
        if (binding.leftSelected.isActivated()) {
            return SelectedValue.LEFT;
        }
        if (binding.rightSelected.isActivated()) {
            return SelectedValue.RIGHT;
        }
        return SelectedValue.CENTER;
    }

    /**
     * Returns the flag set by setEnabled, which the tap handler checks before changing the value.
     */
    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    /**
     * Only records the flag that isEnabled returns.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean animate = false;

    public final void setState(SelectedValue state, boolean animate) {
        // Kept in a field and read by moveIndicator when the posted call runs, not when it is
        // posted, so a second setState before then decides whether both moves animate.
        this.animate = animate;
        // Taken before the flags change below. CENTER leaves both flags cleared, so the first
        // change after a CENTER state also counts as a first edition and the indicator jumps
        // instead of sliding.
        boolean firstEdition = !binding.leftSelected.isActivated() && !binding.rightSelected.isActivated();
        post(() -> moveIndicator(state, firstEdition));

        // Only RIGHT gets the right icon and its track tint. LEFT and CENTER share the other icon
        // and tint and differ only in the activated flags and the indicator position.
        if (state == SelectedValue.RIGHT) {
            binding.rightIcon.setVisibility(VISIBLE);
            binding.leftIcon.setVisibility(GONE);
            binding.track.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(2131099764)));
        } else {
            binding.track.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(2131099750)));
            binding.rightIcon.setVisibility(GONE);
            binding.leftIcon.setVisibility(VISIBLE);
        }
        // For CENTER both comparisons are false, so both views are deactivated.
        binding.leftSelected.setActivated(state == SelectedValue.LEFT);
        binding.rightSelected.setActivated(state == SelectedValue.RIGHT);
        // Notified on every setState, including calls made from code and repeats of the current
        // value.
        if (listener != null) {
            listener.onValueChanged(state);
        }
    }

    /**
     * Puts the indicator on the chosen side, or in the middle for CENTER: in place on the first
     * change, sliding afterwards when animate is set.
     */
    private void moveIndicator(SelectedValue state, boolean firstEdition) {
        float x;
        if (state == SelectedValue.LEFT) {
            x = binding.leftSelected.getX();
        } else if (state == SelectedValue.RIGHT) {
            x = binding.rightSelected.getX();
        } else {
            // Centres the indicator in the track: with a track 200 px wide and an indicator 80 px
            // wide, x is (200 - 80) / 2 = 60.
            x = (binding.track.getWidth() - binding.indicator.getWidth()) / 2f;
        }
        if (animate && !firstEdition) {
            binding.indicator.animate().x(x).start();
        } else {
            binding.indicator.setX(x);
        }
    }

    /**
     * A new listener replaces the previous one.
     */
    public void setOnSwitchButtonSelectedValueChangedListener(ValueChangedListener listener) {
        this.listener = listener;
    }
}
