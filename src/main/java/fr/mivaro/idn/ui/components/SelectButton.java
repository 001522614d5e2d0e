/*
 * Form field drawn as a tappable box with a label, a chosen value and an info or error line below
 * it. applyStyle binds the child views, reads the label from attributes and installs an
 * accessibility delegate. setValue shows or hides the value text and notifies the listener.
 * setError switches the colours and background between the error look and the normal look.
 * HintController, fed by setHintVisible and setErrorMessage, decides what the info line shows. The
 * error flag is shared with the delegate, so screen readers report the invalid state.
 */
package fr.mivaro.idn.ui.components;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.StyleableView;
import unnamed.ViewBinder;
import androidx.core.view.ViewCompat;
import unnamed.HintController;
import unnamed.SelectButtonBinding;

public class SelectButton extends StyleableView {

    public SelectButtonBinding binding;
    public HintController hintController;
    public int errorColor;
    public boolean error = false;

    public SelectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        View root = LayoutInflater.from(context).inflate(2131558486, this, false);
        // i tracks the id being looked up, so a null lookup is reported by name below.
        int i = R.id.info;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (textView != null) {
            i = R.id.info_icon;
            ImageView infoIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (infoIcon != null) {
                i = R.id.select_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (constraintLayout != null) {
                    i = R.id.select_error;
                    TextView selectError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                    if (selectError != null) {
                        i = R.id.select_label;
                        TextView selectLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                        if (selectLabel != null) {
                            binding = new SelectButtonBinding((ConstraintLayout) root, textView, infoIcon, constraintLayout, selectError, selectLabel);
                            this.addView(root);
                            // The error colour is resolved once here and reused by setError for
                            // the label and the value.
                            errorColor = ContextCompat.getColor(context, 2131099744);
                            hintController = new HintController((TextView) binding.infoText);
                            // Attributes are read with no default style; index 0 is the label, and
                            // the array is recycled before returning.
                            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ViewBinder.SELECT_BUTTON_ATTRS, 0, 0);
                            String text = typedArray.getString(0);
                            ((TextView) binding.label).setText(text);
                            // The delegate keeps this view and reads its label, value and error
                            // each time node info is built, so later changes are reflected.
                            ViewCompat.setAccessibilityDelegate(this, new SelectButtonDelegate(this));
                            typedArray.recycle();
                            return;
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The inner container carries the box background, so it gets the same enabled flag.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);

        ((ConstraintLayout) binding.container).setEnabled(enabled);
    }

    /**
     * Takes a string resource id; the resolved text is stored in the controller, and update()
     * recomputes the info line.
     */
    public void setHintVisible(int hint) {
        String text = getResources().getString(hint);
        HintController controller = hintController;
        controller.hint = text;
        controller.update();
    }

    public void setError(boolean isError) {
        error = isError;
        // The controller switches the info line first; the lines below only recolour the views.
        hintController.setError(isError);
        if (isError) {
            ((TextView) binding.label).setTextColor(errorColor);
            ((TextView) binding.valueText).setTextColor(errorColor);
            ((ConstraintLayout) binding.container).setBackgroundResource(2131230915);
            ImageView imageView = (ImageView) binding.infoIcon;
            Context context = getContext();
            int colorValue = ContextCompat.getColor(context, 2131099744);
            imageView.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);
        } else {
            ((TextView) binding.label).setTextColor(getResources().getColor(2131100394));
            ((TextView) binding.valueText).setTextColor(getResources().getColor(2131099727));

            ((ConstraintLayout) binding.container).setBackgroundResource(2131230914);
            ImageView imageView = (ImageView) binding.infoIcon;
            Context context = getContext();
            // In the normal state the icon tint is chosen by isEnabled() at the moment of this
            // call, with a separate colour for disabled.
            int colorRes = !isEnabled() ? 2131099740 : 2131099727;
            int colorValue = ContextCompat.getColor(context, colorRes);
            imageView.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN);
        }
    }

    public void setErrorMessage(String text) {
        HintController controller = hintController;
        controller.errorMessage = text;
        controller.update();
    }

    public void setValue(String data) {
        ((TextView) binding.valueText).setText(data);
        // Only a non-null empty string collapses the value row: "" hides the value and uses one
        // label size, while null or any text keeps the value visible with the other size. Unit 0
        // is pixels, which matches getDimension.
        if ((data != null) && data.isEmpty()) {
            ((TextView) binding.label).setTextSize(0, getResources().getDimension(2131165247));
            ((TextView) binding.valueText).setVisibility(GONE);
        } else {
            ((TextView) binding.label).setTextSize(0, getResources().getDimension(2131165223));
            ((TextView) binding.valueText).setVisibility(VISIBLE);
        }
        // Called on every setValue, even when the value is unchanged; no listener is fine.
        TextInput.ValueListener listener = valueChangedListener;
        if (listener != null) {
            listener.onValueChanged(data);
        }
    }

    public String getValue() {
        return ((TextView) binding.valueText).getText().toString();
    }

    public String getLabel() {
        return ((TextView) binding.label).getText().toString();
    }

    public TextInput.ValueListener valueChangedListener;

    public void setOnValueChangedListener(TextInput.ValueListener listener) {
        valueChangedListener = listener;
    }

    /** Reads the field as a button whose text is its label and value, and its error line when in error. */
    public static final class SelectButtonDelegate extends AccessibilityDelegateCompat {
        public final SelectButton selectButton;

        public SelectButtonDelegate(SelectButton selectButton) {
            this.selectButton = selectButton;
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            info.setClassName(android.widget.Button.class.getName());
            // Label "Country" with value "France" reads as "Country France"; an empty value leaves
            // a trailing space.
            info.setText(selectButton.getLabel() + " " + selectButton.getValue());
            info.setContentInvalid(selectButton.error);
            // The error spoken is whatever the info line currently shows, so it depends on
            // HintController having put the message there.
            if (selectButton.error) {
                info.setError(((TextView) selectButton.binding.infoText).getText());
            }
        }
    }
}
