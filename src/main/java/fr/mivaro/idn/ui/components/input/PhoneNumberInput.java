/*
 * A phone number field made of a country calling code button, a flag and a text input, with a
 * label that fades and slides in on focus or when digits are present. applyStyle inflates and
 * binds the children, creates a PhoneNumberUtil and reads the label from the input styleable. It
 * also precomputes the shown and hidden label presets and installs the focus, touch and
 * accessibility handlers. getFullNumber and isValidNumber combine the calling code shown on the
 * button with the typed digits. setHintExample asks libphonenumber for an example mobile number to
 * use as the hint. Every other method uses binding or phoneNumberUtil, so applyStyle must finish
 * first.
 */
package fr.mivaro.idn.ui.components.input;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import fr.mivaro.idn.R;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import unnamed.AccessibilityHandler;
import unnamed.CountryCode;
import unnamed.CountryCodes;
import unnamed.InputBinding;
import unnamed.StyleableView;
import unnamed.TouchListener;
import unnamed.ViewBinder;

/**
 * An input for a phone number, made of a country calling code and a number.
 * <p>
 * The phone number can be set using {@link #setMobileNumber(String)},
 * and retrieved using {@link #getPhoneNumber()}.
 * The full number can be retrieved using {@link #getFullNumber()}.
 */
public class PhoneNumberInput extends StyleableView {
    
    /**
     * Chooses which preset createLabelValues returns.
     */
    public enum LabelState {INVISIBLE, VISIBLE}
    
    /**
     * Created once per view in applyStyle and used by both setHintExample and isValidNumber.
     */
    public PhoneNumberUtil phoneNumberUtil;
    
    public InputBinding binding;
    /**
     * The two presets are built once in applyStyle, so each animateLabel call only reads them.
     */
    public LabelAnimationValues shownLabelValues;
    public LabelAnimationValues hiddenLabelValues;
    public CountryCodeClickListener countryCodeClickListener;
    
    public static final int DEFAULT_FLAGS = 0;
    
    public PhoneNumberInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_phone_number_input, this);
        int missingId = 2131362079;
        Button countryCodeButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362079);
        if (countryCodeButton != null) {
            missingId = 2131362340;
            ImageView flagView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362340);
            if (flagView != null) {
                missingId = 2131362371;
                TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362371);
                if (labelView != null) {
                    missingId = 2131362534;
                    TextInput textInput = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362534);
                    if (textInput != null) {
                        missingId = 2131362655;
                        View extraView = androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362655);
                        if (extraView != null) {
                            binding = new InputBinding(this, countryCodeButton, textInput, labelView, flagView,
                                    extraView);
                            
                            phoneNumberUtil = PhoneNumberUtil.createInstance(context);
                            
                            // Reads the same styleable array the other inputs use; the TypedArray
                            // is recycled as soon as the label has been taken.
                            TypedArray a = context.getTheme()
                                    .obtainStyledAttributes(attrs, ViewBinder.INPUT_STYLEABLE, 0, 0);
                            
                            // The same label text goes to the animated label view and to the inner
                            // TextInput.
                            String label = a.getString(7);
                            binding.textView.setText(label);
                            ((TextInput) binding.inputView).setLabel(label);
                            
                            a.recycle();
                            
                            // Both presets use this label view's display metrics, so the hidden
                            // offset is 10dp converted to pixels for this screen.
                            hiddenLabelValues = createLabelValues(LabelState.INVISIBLE, binding.textView);
                            shownLabelValues = createLabelValues(LabelState.VISIBLE, binding.textView);
                            // Posted so it runs after layout. With no digits the label animates to
                            // the hidden preset, but if a number was set before then, animateLabel
                            // picks the shown preset.
                            post(() -> animateLabel(false));
                            Button button = (Button) binding.valueView;
                            button.setOnTouchListener(new TouchListener(this));
                            
                            ((TextInput) binding.inputView).setOnFocusChangeListener((v, hasFocus) -> {
                                // Gaining focus always shows the label. Losing focus hides it only
                                // when no digits are typed, so a filled field keeps the label
                                // visible.
                                if (hasFocus) {
                                    animateLabel(true);
                                }
                                else if (((TextInput) binding.inputView).getValue().length() == 0) {
                                    animateLabel(false);
                                }
                                
                            });
                            
                            // The calling code button follows the same rule as the text input.
                            button.setOnFocusChangeListener((v, hasFocus) -> {
                                if (hasFocus) {
                                    animateLabel(true);
                                }
                                else if (((TextInput) binding.inputView).getValue().length() == 0) {
                                    animateLabel(false);
                                }
                                
                            });
                            
                            // The first hint is built for the +33 calling code before any country
                            // is picked.
                            setHintExample(new CountryCode("+33", "France", 2131231155));
                            
                            ViewCompat.setAccessibilityDelegate(button, new AccessibilityHandler(this));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * INVISIBLE gives alpha 0 and an offset of 10dp in pixels, for example 30 px at a density of
     * 3; VISIBLE gives alpha 1 and offset 0.
     */
    public static LabelAnimationValues createLabelValues(LabelState state, TextView view) {
        float alpha, translationY;
        switch (state) {
            
        case INVISIBLE:
            alpha = 0f;
            translationY = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    view.getContext().getResources().getDisplayMetrics());
            break;
        case VISIBLE:
            alpha = 1f;
            translationY = 0f;
            break;
        default:
            throw new IllegalArgumentException("Unknown LabelState '" + state + "'");
        }
        LabelAnimationValues values = new LabelAnimationValues();
        values.alpha = alpha;
        values.translationY = translationY;
        return values;
    }
    
    public final void animateLabel(boolean visible) {
        // While the input holds text, even a request to hide picks the shown preset, so the label
        // is never hidden over typed digits.
        LabelAnimationValues target =
                visible || ((TextInput) binding.inputView).getValue().length() > 0 ?
                shownLabelValues :
                hiddenLabelValues;
        
        float alpha = binding.textView.getAlpha();
        float y = binding.textView.getY();
        // A null preset field falls back to the current value, which leaves that property
        // unchanged; createLabelValues sets both fields.
        float targetAlpha = target.alpha != null ? target.alpha : alpha;
        float targetY = target.translationY != null ? target.translationY : y;
        // The preset's translationY value is animated onto the "y" property, the view's position
        // in its parent, rather than onto translationY.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                binding.textView,
                PropertyValuesHolder.ofFloat("alpha", targetAlpha),
                PropertyValuesHolder.ofFloat("y", targetY)
                                             );
        // Runs for 150 ms along the fast-out-slow-in curve.
        animator.setDuration(150);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.start();
        
    }
    
    /**
     * Boxed Floats let a preset leave a property unset; animateLabel then keeps that property's
     * current value.
     */
    public static final class LabelAnimationValues {
        public Float alpha, translationY;
    }
    
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) ((TextInput) binding.inputView).getLayoutParams();
        // Stretches the inner TextInput to this input's full measured width after every measure
        // pass.
        params.width = getMeasuredWidth();
        ((TextInput) binding.inputView).setLayoutParams(params);
    }
    
    /**
     * Sets the example for the phone number hint.
     */
    public void setHintExample(CountryCode countryCode) {
        // parseInt accepts a leading plus sign, so "+33" gives 33; any other non-digit character
        // throws NumberFormatException.
        int callingCode = Integer.parseInt(countryCode.countryCode);
        String regionCode = phoneNumberUtil.getRegionCodeForCountryCode(callingCode);
        Phonenumber.PhoneNumber exampleNumber =
                phoneNumberUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE);
        // When the library has no mobile example for the region, the hint is cleared.
        if (exampleNumber != null) {
            // The INTERNATIONAL format begins with the calling code, such as "+33" followed by a
            // space and grouped digits. replace removes every occurrence of the code, so the hint
            // is "ex :" plus a leading space and the grouped national digits.
            String hint = phoneNumberUtil.format(exampleNumber,
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            ((TextInput) binding.inputView).
                    setHint("ex :" + hint.replace(countryCode.countryCode, ""));
        }
        else {
            ((TextInput) binding.inputView).setHint(null);
        }
    }
    
    /**
     * Sets the country code phone number is associated to.
     */
    public void setCountryCode(CountryCode countryCode) {
        ((Button) binding.valueView).setText(countryCode.countryCode);
        // Updates both the button text and the flag; the String overload below changes only the
        // text and leaves the flag as it was.
        binding.imageView.setImageResource(countryCode.flagRes);
    }
    
    /**
     * Sets the calling code for phone number.
     */
    public void setCountryCode(String countryCode) {
        ((Button) binding.valueView).setText(countryCode);
    }
    
    /**
     * Sets the phone number.
     */
    public void setMobileNumber(String phoneNumber) {
        ((TextInput) binding.inputView).setValue(phoneNumber);
    }
    
    /**
     * Gets the selected country calling code.
     */
    public String getCountryCallingCode() {
        // The calling code is whatever text the button currently shows.
        return ((Button) binding.valueView).getText().toString();
    }
    
    /**
     * Gets the selected country code.
     */
    public CountryCode getCountryCode() {
        return CountryCodes
                .findByCountryCode(((Button) binding.valueView).getText().toString());
    }
    
    /**
     * Gets the entered phone number.
     */
    public String getPhoneNumber() {
        return ((TextInput) binding.inputView).getValue();
    }
    
    /**
     * Gets the entered full number, including country calling code.
     */
    public String getFullNumber() {
        // Plain concatenation with no separator: "+33" and "123456789" give "+33123456789".
        return getCountryCallingCode() + getPhoneNumber();
    }
    
    /**
     * Checks validity of the current number.
     */
    public final boolean isValidNumber() {
        // Builds the number from the CountryCode found for the button text, not from the text
        // itself. Parsing with a null region then relies on the string starting with "+".
        String fullNumber = String.format("%s%s",
                getCountryCode().countryCode,
                ((TextInput) binding.inputView).getValue());
        
        Phonenumber.PhoneNumber phoneNumber;
        try {
            phoneNumber = phoneNumberUtil.parse(fullNumber, null);
        }
        catch (NumberParseException e) {
            // Any parse failure counts as an invalid number instead of being passed on.
            return false;
        }
        // The number is valid only when its national number has a known type for the region its
        // calling code and leading digits point to.
        return phoneNumberUtil.isValidNumber(phoneNumber);
    }
    
    /**
     * Gets the TextInput of the PhoneNumberInput.
     */
    public TextInput getTextInput() {
        return (TextInput) binding.inputView;
    }
    
    public void setOnClickCountryCodeListener(CountryCodeClickListener listener) {
        this.countryCodeClickListener = listener;
    }
    
    public interface CountryCodeClickListener {
        void onCountryCodeClick();
    }
    
}
