/*
 * Custom view for the SMS code screen. applyStyle inflates the layout and binds the code input,
 * subtitle and resend view. It fails with a message naming the first child that is missing. The
 * constructor puts the variant's subtitle in place, toggles the soft keyboard and sets the resend
 * countdown. setUserMobileNumber then uses that subtitle text as a format template, with the
 * number shown in international form and in bold.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import unnamed.Logger3;
import unnamed.MobileNumberVerifCodeBinding;
import unnamed.StyleableView;

@SuppressLint("ViewConstructor")
public final class MobileNumberVerifCodeView extends StyleableView {

    public MobileNumberVerifCodeBinding binding;
    public PhoneNumberUtil phoneNumberUtil;

    public enum Variant {
        /**
         * subtitle is a string resource id, shown through setText(int) in setVariant.
         */
        MOBILE_NUMBER_VERIF(2131886793);

        int subtitle;

        Variant(int subtitle) {
            this.subtitle = subtitle;
        }
    }

    public MobileNumberVerifCodeView(Context context, Variant variant) {
        super(context, null);

        // setVariant uses binding, which only applyStyle assigns, so binding must already be set
        // here.
        setVariant(variant);

        // Open the keyboard directly
        var manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skips the keyboard toggle when the input method service is unavailable.
        if (manager != null) {
            manager.toggleSoftInput(2, 1);
        }

        ((ResendVerificationView) binding.resendView).setCountdownTotalDuration(60000L);
    }

    @Override public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {

        // Inflated without attaching, then added with addView only once every required child has
        // been found.
        var includeView = LayoutInflater.from(context).inflate(2131558678, this, false);
        var layout = (ConstraintLayout) includeView;
        // missingId always holds the id currently being looked up. If the input is found but the
        // subtitle is not, the thrown message names the subtitle id.
        int missingId = 2131362049;
        var input = (HiddenCodeInput) androidx.viewbinding.ViewBindings.findChildViewById(includeView, 2131362049);
        if (input != null) {
            missingId = 2131362517;
            var subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(includeView, 2131362517);
            if (subtitle != null) {
                missingId = 2131362572;
                var resend = (ResendVerificationView) androidx.viewbinding.ViewBindings.findChildViewById(includeView, 2131362572);
                if (resend != null) {
                    binding = new MobileNumberVerifCodeBinding(layout, layout, input, subtitle, resend, 2);

                    addView(layout);

                    // Created once per view and reused by setUserMobileNumber.
                    phoneNumberUtil = PhoneNumberUtil.createInstance(getContext());
                    return;
                }
            }
        }
        String resourceName = includeView.getResources().getResourceName(missingId);
        // Reached only when one of the three children is missing; the message carries its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setUserMobileNumber(String number) {

        // The subtitle's current text serves as the String.format template for the number.
        var placeholder = ((TextView) binding.subtitleView).getText().toString();
        String mobileNumber;
        String shownNumber = number;

        try {
            // A null region means only numbers in international form, with a leading +, parse. Any
            // other number falls back to the raw string. For example, +33612345678 is shown as +33
            // 6 12 34 56 78.
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(number, null);
            var phoneNumberFormat = PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL;
            shownNumber = phoneNumberUtil.format(phoneNumber, phoneNumberFormat);
            mobileNumber = String.format(placeholder, shownNumber);
        } catch (NumberParseException e) {
            Logger3.log(e);
            mobileNumber = String.format(placeholder, number);
        }

        // The number stands out in bold within the subtitle.
        SpannableString spannableString = new SpannableString(mobileNumber);
        // If the template does not contain the number, indexOf returns -1 and no bold is applied.
        int start = mobileNumber.indexOf(shownNumber);
        if (start >= 0) {
            // With template "Code sent to %s" and "+33 6 12 34 56 78", the span covers 13 to 30.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unbolded.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + shownNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ((TextView) binding.subtitleView).setText(spannableString);
    }

    private void setVariant(Variant variant) {

        ((TextView) binding.subtitleView).setText(variant.subtitle);
    }

    public void setOnVerificationCodeCompletedListener(HiddenCodeInput.OnCodeCompletedListener listener) {

        ((HiddenCodeInput) binding.codeInput).setOnCodeCompletedListener(listener);
    }

    /**
     * The SMS receiver's listener uses this to fill the input.
     */
    public void setVerificationCode(String code) {

        ((HiddenCodeInput) binding.codeInput).setValue(code);
    }

}
