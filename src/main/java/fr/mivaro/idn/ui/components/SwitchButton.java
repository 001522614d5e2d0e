/*
 * A two-option selector: two SwitchButtonButton children, an indicator that moves behind the
 * chosen one, an optional label and a divider, all found in an inflated layout. Tapping either
 * button calls setSelectedValue, which clears the error state, activates only the chosen button,
 * posts the indicator move and notifies the listener. The selection lives only in the buttons'
 * activated flags, which getValue reads back. The error flag is pushed to both buttons and the
 * container, and ErrorContainerDelegate reports it to accessibility services as invalid content.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import unnamed.StyleableBase;
import unnamed.SwitchButtonBinding;
import unnamed.ViewBinder;

public class SwitchButton extends StyleableBase {
    public enum SelectedValue {
        LEFT,
        RIGHT
    }

    public static final int defaultState;

    static {
        defaultState = 0;
    }

    public SwitchButtonBinding binding;
    public boolean error = false;
    public ValueChangedListener listener = null;

    public interface ValueChangedListener {
        void onValueChanged(SelectedValue value);
    }

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(2131558494, this, false);
        // missingId tracks the view currently being searched, so the exception below names the one
        // that was absent.
        int missingId = 2131361988;
        CustomConstraintLayoutWithError container = (CustomConstraintLayoutWithError) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361988);
        if (container != null) {
            missingId = 2131362320;
            View indicator = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362320);
            if (indicator != null) {
                missingId = 2131362371;
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362371);
                if (label != null) {
                    missingId = 2131362375;
                    SwitchButtonButton leftButton = (SwitchButtonButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362375);
                    if (leftButton != null) {
                        missingId = 2131362578;
                        SwitchButtonButton rightButton = (SwitchButtonButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362578);
                        if (rightButton != null) {
                            missingId = 2131362656;
                            View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362656);
                            if (divider != null) {
                                ConstraintLayout layout = (ConstraintLayout) root;
                                binding = new SwitchButtonBinding(layout, container, indicator, label, leftButton, rightButton, divider);

                                addView(layout);
                                // The click listeners and the accessibility delegate are set after
                                // the binding is assigned, because each reaches the buttons or the
                                // container through it.
                                super.applyStyle(context, attrs, 0);

                                ((SwitchButtonButton) binding.rightButton).setOnClickListener(v -> setSelectedValue(SelectedValue.RIGHT));
                                ((SwitchButtonButton) binding.leftButton).setOnClickListener(v -> setSelectedValue(SelectedValue.LEFT));

                                androidx.core.view.ViewCompat.setAccessibilityDelegate((CustomConstraintLayoutWithError) binding.container, new ErrorContainerDelegate(this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.SWITCH_BUTTON_STYLEABLE;
    }

    @Override
    public final void readAttributes(TypedArray arguments) {
        setLabelFromXml(arguments);
        setLeftTextFromXml(arguments);
        setRightTextFromXml(arguments);
    }

    private void setLabelFromXml(TypedArray arguments) {
        String label = arguments.getString(0);
        binding.label.setText(label);
        // A missing label attribute hides the label entirely instead of leaving an empty row.
        binding.label.setVisibility(label == null ? GONE : VISIBLE);
    }

    private void setLeftTextFromXml(TypedArray arguments) {
        String text = arguments.getString(1);
        ((SwitchButtonButton) binding.leftButton).setText(text);
    }

    private void setRightTextFromXml(TypedArray arguments) {
        String text = arguments.getString(2);
        ((SwitchButtonButton) binding.rightButton).setText(text);
    }

    /**
     * LEFT is checked first; before any selection neither button is activated and the result is
     * null.
     */
    public SelectedValue getValue() {
        if (((SwitchButtonButton) binding.leftButton).isActivated()) {
            return SelectedValue.LEFT;
        }
        if (((SwitchButtonButton) binding.rightButton).isActivated()) {
            return SelectedValue.RIGHT;
        }
        return null;
    }

    /**
     * The flag is stored for ErrorContainerDelegate to read on each accessibility update. Only a
     * true value changes the divider, hiding it; false leaves its visibility as it is.
     */
    public void setError(boolean error) {
        this.error = error;
        ((SwitchButtonButton) binding.leftButton).setError(error);
        ((SwitchButtonButton) binding.rightButton).setError(error);
        ((CustomConstraintLayoutWithError) binding.container).setError(error);
        if (error) {
            binding.divider.setVisibility(GONE);
        }
    }

    public void setSelectedValue(SelectedValue selectedValue) {
        // Any selection, whether by tap or from code, clears the error state first.
        setError(false);
        // Must be computed before the buttons are activated below, since afterwards one of them
        // would always be active. Example: the first tap on RIGHT finds both inactive, so the
        // indicator jumps into place; a later tap on LEFT finds RIGHT active, so the indicator
        // slides.
        boolean firstEdition = !((SwitchButtonButton) binding.leftButton).isActivated() && !((SwitchButtonButton) binding.rightButton).isActivated();
        // Deferred with post, so the button positions are read on a later turn of the UI thread
        // rather than in the middle of this call.
        post(() -> moveIndicator(selectedValue, firstEdition));
        // LEFT or RIGHT leaves exactly one button activated; a null value deactivates both, so
        // getValue returns null again.
        boolean newLeftValue = selectedValue == SelectedValue.LEFT;
        ((SwitchButtonButton) binding.leftButton).setActivated(newLeftValue);
        boolean newRightValue = selectedValue == SelectedValue.RIGHT;
        ((SwitchButtonButton) binding.rightButton).setActivated(newRightValue);
        // Notified on every call, even when the value is unchanged and when the change comes from
        // code rather than a tap.
        if (listener != null) {
            listener.onValueChanged(selectedValue);
        }
    }

    /**
     * Puts the indicator behind the selected button: in place on the first choice, sliding on the
     * next ones.
     */
    private void moveIndicator(SelectedValue selectedValue, boolean firstEdition) {
        View selected = selectedValue == SelectedValue.LEFT ? binding.leftButton : binding.rightButton;
        if (firstEdition) {
            // The indicator is placed at the button's left edge, and this first placement is the
            // only place that makes it visible.
            binding.indicator.setX(selected.getX());
            binding.indicator.setVisibility(VISIBLE);
        } else {
            binding.indicator.animate().x(selected.getX()).start();
        }
    }

    /** Reads the switch to accessibility services as a selection that may be in error. */
    public static final class ErrorContainerDelegate extends AccessibilityDelegateCompat {
        public final SwitchButton switchButton;

        public ErrorContainerDelegate(SwitchButton switchButton) {
            this.switchButton = switchButton;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // The flag is read again on each node update, so the current error state is the one
            // announced.
            info.setContentInvalid(switchButton.error);
        }
    }

    /**
     * Only one listener is held; a new one replaces the previous one, and null removes it.
     */
    public void setOnSwitchButtonSelectedValueChangedListener(ValueChangedListener listener) {
        this.listener = listener;
    }
}
