/*
 * Builds a text field from an inflated layout of four children: an edit text, a hint text, a
 * floating label and a TextInputLayout. applyStyle inflates and binds the children. readAttributes
 * creates the hint controller and the label animator, then applies the XML attributes in order.
 * Focus changes and set values float the label whenever the field is focused or holds text. Set
 * values pass through a replaceable Formatter and are reported to an optional ValueListener. A
 * name option adds a watcher that reverts edits breaking a letters-and-separators pattern.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.regex.Pattern;

import fr.mivaro.idn.R;
import unnamed.HintController;
import unnamed.KeyboardUtils;
import unnamed.LayoutBinding;
import unnamed.MergedFocusChangeListener;
import unnamed.StyleableBase;
import unnamed.TextInputDelegate;
import unnamed.TextInputTextWatcher;
import unnamed.ViewBinder;

public class TextInput extends StyleableBase {
    public static final int ZERO = 0;
    /**
     * Every setMaxLength call appends to this list, and the whole list is reapplied to the edit
     * text.
     */
    public final ArrayList<InputFilter> filters = new ArrayList<>();
    public Formatter formatter;
    public HintController hintState;
    public LabelAnimator labelAnimator;
    public LayoutBinding views;
    public ValueListener valueListener;
    public boolean error = false;

    public TextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void setEnabledFromXml(TypedArray a) {
        setEnabled(a.getBoolean(2, true));
    }

    private void setHintFromXml(TypedArray a) {
        String text = a.getString(4);
        // hintState must already exist, which is why readAttributes creates it before calling
        // this.
        HintController controller = hintState;
        controller.hint = text;
        controller.update();
    }

    private void setImeOptionsFromXml(TypedArray a) {
        int imeAction = a.getInt(1, 5);
        ((TextInputEditText) views.first).setImeOptions(imeAction);
    }

    private void setInnerPaddingStartFromXml(TypedArray a) {
        // The same offset is used as the edit text's leading padding and as the label's start
        // margin, so the label lines up with the typed text.
        int padding = a.getDimensionPixelOffset(5, 0);
        ((TextInputEditText) views.first).setPadding(padding,
                ((TextInputEditText) views.first).getPaddingTop(),
                ((TextInputEditText) views.first).getPaddingEnd(),
                ((TextInputEditText) views.first).getPaddingBottom()
        );

        ((RelativeLayout.LayoutParams) ((TextView) views.third).getLayoutParams())
                .setMarginStart(padding)
        ;
    }

    private void setInputTypeFromXml(TypedArray a) {
        int inputType = a.getInt(0, 1);
        // 524288 disables suggestions on the field
        ((TextInputEditText) views.first).setInputType(inputType | 524288);
    }

    private void setIsNameFromXml(TypedArray a) {
        if (a.getBoolean(6, false)) {
            ((TextInputEditText) views.first).addTextChangedListener(
                    new NameTextWatcher()
            );
        }
    }

    private void setLabelAnimationFromXml(TypedArray a) {
        int labelAnimationInt = a.getInt(
                8, LabelAnimator.Transition.FLOAT_UP.ordinal()
        );

        // The stored integer indexes values() directly, with FLOAT_UP as the default. The result
        // replaces the FLOATING state passed to the LabelAnimator constructor, before its posted
        // callback reads it.
        LabelAnimator.Transition labelTransition = LabelAnimator.Transition.values()[labelAnimationInt];
        labelAnimator.state = labelTransition.endState;
    }

    private void setLabelFromXml(TypedArray a) {
        setLabel(a.getString(7));
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.text_input, this);
        // Holds the ID of the child currently being looked up, so the exception below names the
        // first child that was not found.
        int missingId = R.id.text_input_editText;
        TextInputEditText editText =
                (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.text_input_editText);
        if (editText != null) {
            missingId = R.id.text_input_hintTextView;
            TextView hintView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.text_input_hintTextView);
            if (hintView != null) {
                missingId = R.id.text_input_labelTextView;
                TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.text_input_labelTextView);
                if (labelView != null) {
                    missingId = R.id.text_input_textInputLayout;
                    TextInputLayout layout =
                            (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(this, R.id.text_input_textInputLayout);
                    if (layout != null) {
                        views = new LayoutBinding(
                                this,
                                editText,
                                hintView,
                                labelView,
                                layout,
                                2
                        );
                        // The binding is stored before this call and before setFocused, both of
                        // which need the child views.
                        super.applyStyle(context, attrs, 0);

                        formatter = new IdentityFormatter();

                        // Called after the base styling call because it dereferences
                        // labelAnimator, which only readAttributes creates.
                        setFocused(hasFocus());

                        ViewCompat.setAccessibilityDelegate((TextInputEditText) views.first, new TextInputDelegate(this));

                        ((TextInputEditText) views.first).setOnFocusChangeListener(new MergedFocusChangeListener(2, this));
                        ((TextInputEditText) views.first).addTextChangedListener(new TextInputTextWatcher(this));

                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void readAttributes(TypedArray a) {
        // Both helpers are created before the setters below run, since the hint and
        // label-animation setters write into them.
        hintState = new HintController((TextView) views.second);
        labelAnimator = new LabelAnimator(
                (TextView) views.third,
                LabelAnimator.LabelState.FLOATING
        );

        setEnabledFromXml(a);
        setHintFromXml(a);
        setInnerPaddingStartFromXml(a);
        setInputTypeFromXml(a);
        setLabelFromXml(a);
        setLabelAnimationFromXml(a);
        setImeOptionsFromXml(a);
        setIsNameFromXml(a);
    }

    public final boolean isEmpty() {
        // A null Editable counts as empty, the same as zero length.
        if (((TextInputEditText) views.first).getText() == null) {
            return true;
        }

        return ((TextInputEditText) views.first).getText().length() == ZERO;
    }

    public final void setFocused(boolean focused) {
        // The label floats while the field is focused or holds text. For example, losing focus
        // with "abc" typed keeps it floating, and losing focus when empty brings it back to
        // DEFAULT.
        labelAnimator.setFloating(focused || !isEmpty());

        if (getOnFocusChangeListener() != null) {
            // Forwards the change with this component as the source view, not the inner edit text.
            getOnFocusChangeListener().onFocusChange(this, focused);
        }

        if (focused) {
            KeyboardUtils.showKeyboard(getContext(), (TextInputEditText) views.first);
        }
    }

    public String getValue() {
        if (((TextInputEditText) views.first).getText() == null) {
            return "";
        }

        return ((TextInputEditText) views.first).getText().toString();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) ((TextInputLayout) views.fourth).getLayoutParams();
        // Runs after the base measurement so the TextInputLayout is stretched to this view's final
        // measured width.
        params.width = getMeasuredWidth();

        ((TextInputLayout) views.fourth).setLayoutParams(params);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling or disabling also reaches the inner layout and edit text, so they never
        // disagree with this view.
        super.setEnabled(enabled);
        ((TextInputLayout) views.fourth).setEnabled(enabled);
        ((TextInputEditText) views.first).setEnabled(enabled);
    }

    public void setError(boolean error) {
        this.error = error;
        ((TextInputEditText) views.first).setError(error);
        // The flag reaches both the edit text's drawable state and the hint controller, so the
        // border and the hint change together.
        hintState.setError(error);
    }

    public void setErrorMessage(String errorMessage) {
        hintState.errorMessage = errorMessage;
        hintState.update();
    }

    public void setFormatter(Formatter formatter) {
        // null falls back to an IdentityFormatter, so setValue can always call format.
        this.formatter = formatter == null
                ? new IdentityFormatter()
                : formatter;
    }

    public void setHint(String text) {
        hintState.hint = text;
        hintState.update();
    }

    public void setLabel(int resId) {
        ((TextView) views.third).setText(resId);
    }

    public void setMaxLength(int maxLength) {
        // Filters add up: after setMaxLength(10) and then setMaxLength(5), both limits apply and
        // the field accepts at most 5 characters.
        filters.add(new InputFilter.LengthFilter(maxLength));
        ((TextInputEditText) views.first).setFilters(filters.toArray(new InputFilter[0]));
    }

    public void setValue(String number) {
        ((TextInputEditText) views.first).setText(formatter.format(number));

        // Floats on the formatted text, whether or not the field has focus.
        labelAnimator.setFloating(!isEmpty());

        if (valueListener != null) {
            // The listener gets the raw argument, not the formatted text shown in the field.
            valueListener.onValueChanged(number);
        }
    }

    public void setLabel(String text) {
        ((TextView) views.third).setText(text);
    }

    public String getLabel() {
        return ((TextView) views.third).getText().toString();
    }

    public EditText getEditText() {
        return (TextInputEditText) views.first;
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.textInputStyleable;
    }

    public interface Formatter {
        String format(String v);
    }

    public void setHintVisibility(int visibility) {
        ((TextView) views.second).setVisibility(visibility);
    }

    public void setOnValueChangedListener(ValueListener listener) {
        this.valueListener = listener;
    }

    public interface ValueListener {
        void onValueChanged(String value);
    }

    public static final class IdentityFormatter implements Formatter {
        @Override
        public final String format(String v) {
            return v;
        }
    }

    public static final class NameTextWatcher implements TextWatcher {
        /**
         * Accepts one or more letters, including French accented ones, each optionally followed by
         * one apostrophe, hyphen or space. "Jean-Luc" and "Jean-" match, but "-Jean" and "Jean--"
         * do not.
         */
        public static final Pattern NAME_PATTERN = Pattern.compile(
                "^([a-zA-Zàâäéèêëïîôöùûüç" +
                        "ÀÂÄÉÈÊËÏÎÔÖÙÛÜÇ]" +
                        "['\\- ]?)+$"
        );

        /**
         * Either empty or text that matched the pattern, so restoring it never triggers a second
         * revert.
         */
        public String lastValid = "";

        @Override
        public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            /* Nothing to do */
        }

        @Override
        public final void onTextChanged(CharSequence text, int start, int before, int count) {
            /* Nothing to do */
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // if the field isn't empty
            if (editable.length() > 0) {
                // if the field doesn't match the name regex
                if (!NAME_PATTERN.matcher(editable).matches()) {
                    // revert the text to the last valid version
                    editable.replace(0, editable.length(), this.lastValid);
                } else {
                    // update the last valid version
                    this.lastValid = editable.toString();
                }
            } else {
                // update the last valid version
                this.lastValid = editable.toString();
            }
        }
    }
}
