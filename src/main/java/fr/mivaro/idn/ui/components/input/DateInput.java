/*
 * A date field that shows the chosen date as text and opens a date picker dialog when that text is
 * clicked. applyStyle inflates the layout, finds its four children and stores them in binding
 * before anything else touches them. readAttributes then creates the label animator and error
 * helper from those children. setDate, setError and setErrorMessage all depend on both steps.
 * setDate stores, formats and announces a date, and refreshValidation runs the validator over the
 * stored date and pushes its result into the error views. showDatePicker needs setFragmentManager
 * to have been called first.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.DatePickedListener;
import unnamed.DatePickerFragment;
import unnamed.DateInputBinding;
import unnamed.DefaultValidator;
import unnamed.ErrorFactory;
import unnamed.HintController;
import unnamed.StyleableBase;
import unnamed.Validator;
import unnamed.ViewBinder;

public class DateInput extends StyleableBase {
    
    /**
     * Read only by showDatePicker; it stays null until setFragmentManager is called.
     */
    public FragmentManager fragmentManager = null;
    public LabelAnimator floatingLabel;
    public HintController errorHelper;
    /**
     * Null means no date is chosen: the text is empty and showDatePicker falls back to a start
     * date of its own.
     */
    public Date date;
    /**
     * Chooses the picker's start date when date is null: the current time if true, otherwise the
     * fixed calendar date built in showDatePicker.
     */
    public boolean defaultToToday;
    /**
     * setValidator swaps a null argument for a new DefaultValidator, so refreshValidation can call
     * this without a null check.
     */
    public Validator<Date> validator = new DefaultValidator<>();
    public DateClickListener dateClickListener = null;
    public DateChangedListener dateChangedListener = null;
    /**
     * Holds the last value passed to setError.
     */
    public boolean error = false;
    
    public DateInputBinding binding;
    
    public DateInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Replaces any fragment tagged "dialog" with a new DatePickerFragment in one transaction, so
     * repeated clicks do not leave two dialogs open.
     */
    public final void showDatePicker() {
        FragmentManager fragmentManager = this.fragmentManager;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        
        Fragment prev = this.fragmentManager.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // The back stack entry lets a back press undo the whole transaction, including the removal
        // of the previous dialog.
        ft.addToBackStack(null);
        
        Date initialDate = this.date;
        if (initialDate == null) {
            initialDate = defaultToToday ?
                          new Date() :
                          ErrorFactory.calendarOf(2003, 0, 1).getTime();
        }
        
        // The picked date comes back through this listener, which is given this input.
        DatePickedListener listener = new DatePickedListener(11, this);

        DatePickerFragment dialogFragment = new DatePickerFragment();
        Bundle arg = new Bundle();
        // The start date is passed as a Serializable argument under ARG_INITIAL_DATE, so the
        // fragment reads it from its arguments bundle.
        arg.putSerializable("ARG_INITIAL_DATE", initialDate);
        dialogFragment.setArguments(arg);
        // The listener is set as a plain field, so it is not part of the arguments bundle.
        dialogFragment.onDatePickedListener = listener;
        dialogFragment.show(ft, "dialog");
    }
    
    private void setLabelFromXml(TypedArray attributes) {
        // Index 7 of the styleable array holds the label text. An attribute that is not set yields
        // null, which setLabel passes straight to setText.
        setLabel(attributes.getString(7));
    }
    
    /**
     * Validates the stored date, which may be null, and applies both the flag and the message, so
     * the error view shows the latest result.
     */
    public final void refreshValidation() {
        Validator.Result result = validator.validate(date);
        setError(result.error);
        setErrorMessage(result.message);
    }
    
    @Override
    public int[] getStyleableId() {
        return ViewBinder.INPUT_STYLEABLE;
    }
    
    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        // Inflates straight into this view. missingId is moved forward before each lookup, so if a
        // child is absent the exception names exactly that view.
        LayoutInflater.from(context).inflate(2131558456, this);
        int missingId = 2131362284;
        TextView errorView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362284);
        if (errorView != null) {
            missingId = 2131362298;
            ImageButton iconButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362298);
            if (iconButton != null) {
                missingId = 2131362371;
                TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362371);
                if (labelView != null) {
                    missingId = 2131362791;
                    TextInputTextView inputView =
                            (TextInputTextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362791);
                    if (inputView != null) {
                        // binding must be set before super.applyStyle, because readAttributes and
                        // the click listeners below dereference it.
                        binding = new DateInputBinding(this, errorView, iconButton, labelView, inputView);
                        super.applyStyle(context, attrs, 0);
                        
                        ((TextInputTextView) binding.inputView).setOnClickListener(view -> showDatePicker());
                        ((ImageButton) binding.iconButton).setOnClickListener(view -> {
                            // The icon does not open the picker; it only forwards the click to the
                            // optional listener.
                            if (dateClickListener != null) {
                                dateClickListener.onDateClick();
                            }
                        });
                        
                        // Resolves both colours once; the results are not kept
                        ContextCompat.getColor(context, 2131099744);
                        ContextCompat.getColor(context, 2131099740);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The missing view's resource name goes into the
        // message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void readAttributes(TypedArray attributes) {
        // errorHelper and floatingLabel are first created here, so this must run before setDate,
        // setError or setErrorMessage is called.
        errorHelper = new HintController((TextView) binding.errorView);
        floatingLabel = new LabelAnimator((TextView) binding.labelView,
                LabelAnimator.LabelState.FLOATING);
        setLabelFromXml(attributes);
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) ((TextInputTextView) binding.inputView).getLayoutParams();
        // Stretches the inner text view to this input's full measured width after every measure
        // pass.
        params.width = getMeasuredWidth();
        ((TextInputTextView) binding.inputView).setLayoutParams(params);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        // Passes the enabled state to both clickable children, so a disabled input neither opens
        // the picker nor forwards icon clicks.
        super.setEnabled(enabled);
        ((ImageButton) binding.iconButton).setEnabled(enabled);
        ((TextInputTextView) binding.inputView).setEnabled(enabled);
    }
    
    /**
     * Notifies the change listener on every call, including for null and for a date equal to the
     * current one.
     */
    public void setDate(Date date) {
        this.date = date;
        if (date == null) {
            ((TextInputTextView) binding.inputView).setText("");
        }
        else {
            // A new formatter on each call, using the default locale: zero-padded day and month
            // and a four-digit year, separated by " / ".
            SimpleDateFormat format = new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault());
            ((TextInputTextView) binding.inputView).setText(format.format(date));
        }
        // The label floats only while a date is shown.
        floatingLabel.setFloating(date != null);
        if (dateChangedListener != null) {
            dateChangedListener.onDateChanged(date);
        }
    }
    
    public Date getDate() {
        return date;
    }
    
    public void setValidator(Validator<Date> validator) {
        this.validator = validator == null ? new DefaultValidator<>() : validator;
    }
    
    public Validator<Date> getValidator() {
        return validator;
    }
    
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    
    public void setLabel(String label) {
        ((TextView) binding.labelView).setText(label);
    }
    
    @FunctionalInterface
    public interface DateClickListener {
        void onDateClick();
    }
    
    public void setOnDateClickListener(DateClickListener listener) {
        this.dateClickListener = listener;
    }
    
    @FunctionalInterface
    public interface DateChangedListener {
        void onDateChanged(Date date);
    }
    public void setOnDateChangedListener(DateChangedListener listener) {
        this.dateChangedListener = listener;
    }
    
    /**
     * Keeps the flag, the text view's error state and the helper's state in step.
     */
    public void setError(boolean error) {
        this.error = error;
        ((TextInputTextView) binding.inputView).setError(error);
        errorHelper.setError(error);
    }
    
    /**
     * The message is only stored on the helper; update() is what shows it, so these two steps stay
     * in this order.
     */
    public void setErrorMessage(String message) {
        HintController helper = errorHelper;
        helper.errorMessage = message;
        helper.update();
    }

    public static final int DEFAULT_FLAGS = 0;
}
