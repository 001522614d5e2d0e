/*
 * A screen where the user types the SMS code sent during re-pairing. Views are built in
 * onCreateView. onViewCreated wires the buttons and the code input, obtains the view model and
 * observes its error, result and resend LiveData. It also fills the message with a partly masked
 * phone number. A broadcast receiver picks up the incoming code only between onResume and onPause,
 * and its listener is set in onViewCreated.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.ResendActivationCodeButton;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.repairing.smsotp.input.SmsOtpInputViewModel;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;

public class SmsOtpInputFragment extends BaseFragment2 {

    /**
     * Created with the fragment; its listener is attached later, in onViewCreated.
     */
    public final SmsCodeReceiver smsReceiver = new SmsCodeReceiver(SmsCodeReceiver.CodeType.MOBILE_NUMBER_VALIDATION_CODE_6, this);
    public SmsOtpInputView binding;
    public SmsOtpInputViewModel viewModel;
    public ObjectEvent otpState;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new SmsOtpInputView(getContext());
        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((Button) binding.views.actionButton).setOnClickListener(new ActionClickListener(17, this));
        ((ResendActivationCodeButton) binding.views.resendButton).setOnClickListener(new IndexClickListener(18, this));
        viewModel = new ViewModelFactory(this).get(SmsOtpInputViewModel.class);
        // Wraps the view model payload; it is handed to the result observer and gives the
        // analytics provenance below.
        otpState = new ObjectEvent(viewModel.getPayload());
        viewModel.otpError.observe(getViewLifecycleOwner(), new OtpErrorObserver(this, this, viewModel));
        viewModel.otpResult.observe(getViewLifecycleOwner(), new OtpResultObserver(this, viewModel, otpState));
        viewModel.resendResult.observe(getViewLifecycleOwner(), new ResendSmsOtpAction(this, this, viewModel));
        ((HiddenCodeInput) binding.views.codeInput).setOnCodeCompletedListener(new CallbackRouter(12, this));
        smsReceiver.listener = new ItemClickHandler(10, this);
        ((HiddenCodeInput) binding.views.codeInput).requestFocus();

        SmsOtpInputView inputView = binding;
        String mobileNumber = viewModel.accountRepository.registrationForm.mobileNumber.get();
        String template = ((TextView) inputView.views.messageText).getText().toString();
        Context context = inputView.getContext();
        ArrayList countryCodes = CountryCodes.COUNTRY_CODES;
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.createInstance(context);
        String message;
        try {
            // With no default region the number must be in international form, otherwise parse
            // throws NumberParseException and the fallback below is used.
            Phonenumber.PhoneNumber number = phoneNumberUtil.parse(mobileNumber, null);
            // Digit count of the country code, for example 2 for 33.
            int codeLength = String.valueOf(number.getCountryCode()).length();
            String formatted = phoneNumberUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            // "+<country code>" prefix, then the national part with most digits masked
            String prefix = formatted.substring(0, codeLength + 1);
            // International formatting puts a space after "+" and the country code, so the
            // national part starts at codeLength + 2; any hyphens become spaces.
            String nationalNumber = formatted.substring(codeLength + 2).replaceAll("-", " ");
            StringBuilder masked = new StringBuilder();
            // Keeps three digits in clear in total, counting the country code: with a two-digit
            // code, one leading national digit stays visible.
            int visibleDigits = 3 - codeLength;
            int shownDigits = 0;
            int position = 0;
            for (char c : nationalNumber.toCharArray()) {
                // The leading digits and the last two characters stay visible
                if (shownDigits >= visibleDigits && position < nationalNumber.length() - 2 && !String.valueOf(c).equals(" ")) {
                    // For a national part "6 12 34 56 78" with one visible digit this gives "6 **
                    // ** ** 78": spaces are kept and the last two positions are never masked.
                    masked.append('*');
                } else {
                    masked.append(c);
                    if (!String.valueOf(c).equals(" ")) {
                        shownDigits++;
                    }
                }
                position++;
            }
            // The template's placeholder receives the prefix and the masked part separated by a
            // space, for example "+33 6 ** ** ** 78".
            message = String.format(template, String.format("%1$s %2$s", prefix, masked.toString()));
        } catch (NumberParseException e) {
            Logger3.log(e);
            // If parsing fails, the number is shown as stored, without masking.
            message = String.format(template, mobileNumber);
        }
        // The links of the message open in the browser.
        CharSequence text = SpanUtils.linkify(message, url -> NavigationHelper.openUrl(inputView.getContext(), url));
        ((TextView) inputView.views.messageText).setText(text);

        // Records the code entry screen view, with the provenance taken from the payload.
        AnalyticsTracker.trackViewWithProvenanceChapter("Ecran_saisie_OTP_reappairage", "Reappairage_IDP", "OTP", AnalyticsTracker.toProvenance(otpState.payload));
    }

    /** Empties the code input, for a new code to be typed. */
    public final void clearInput() {
        ((HiddenCodeInput) binding.views.codeInput).setValue("");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listens for the SMS code only while the fragment is resumed; onPause unregisters it.
        this.smsReceiver.register(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Unregistering throws IllegalArgumentException when the receiver is not registered;
            // that case is ignored.
            this.requireActivity().unregisterReceiver(this.smsReceiver);
        } catch (IllegalArgumentException ignored) {
            // The receiver was not registered.
        }
    }

    @Override
    public final void configureHeader(HeaderSecondary header) {
        header.setVisibility(View.VISIBLE);
        header.setVariant(HeaderSecondary.Variant.TEXT);
        header.setTitle(2131886772);
    }
}
