/*
 * A four-digit code field that shows progress as four circle views and keeps the typed digits as a
 * String. applyStyle inflates and binds the circles and makes the view focusable. setValue stores
 * a code, clears any error and fills one circle per character. KeyHandler connects a
 * NumericKeyboard to this input: each key press edits the current code and passes it through
 * setValue. It calls onCodeComplete once four characters are reached.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import fr.mivaro.idn.ui.components.NumericKeyboard;

import unnamed.SecretCodeBinding;
import unnamed.SecretCodeKeyListener;
import unnamed.StyleableView;
import androidx.viewbinding.ViewBindings;
import androidx.core.view.ViewCompat;

/**
 * SecretCodeInput is an input that displays four circles.
 */
public class SecretCodeInput extends StyleableView {
    
    public SecretCodeBinding binding;
    /**
     * Starts empty and changes only through setValue; KeyHandler never grows it past four
     * characters.
     */
    public String code = "";
    
    public SecretCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        LayoutInflater.from(context).inflate(2131558485, this);
        int missingId = 2131362624;
        SecretCodeInputCircle first = (SecretCodeInputCircle) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362624);
        if (first != null) {
            missingId = 2131362625;
            SecretCodeInputCircle second = (SecretCodeInputCircle) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362625);
            if (second != null) {
                missingId = 2131362626;
                SecretCodeInputCircle third = (SecretCodeInputCircle) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362626);
                if (third != null) {
                    missingId = 2131362627;
                    SecretCodeInputCircle fourth =
                            (SecretCodeInputCircle) androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362627);
                    if (fourth != null) {
                        binding = new SecretCodeBinding(this, first, second, third, fourth, 1);
                        
                        // Focusable in touch mode as well, so a tap can give the view focus.
                        setFocusable(true);
                        setFocusableInTouchMode(true);
                        ViewCompat.setAccessibilityDelegate(this, new SecretCodeKeyListener(context));
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * Gives every circle the same error state; the next setValue clears it again.
     */
    public void setError(boolean error) {
        binding.firstCircle.setError(error);
        binding.secondCircle.setError(error);
        binding.thirdCircle.setError(error);
        binding.fourthCircle.setError(error);
    }
    
    /**
     * Sets the filled circles based on the code's length.
     */
    public void setValue(String code) {
        this.code = code;
        setError(false);
        // Each circle fills once the code reaches its position, so "72" fills the first two. The
        // fourth needs exactly four characters, so a longer string leaves it empty.
        int length = code.length();
        binding.firstCircle.setFilled(length >= 1);
        binding.secondCircle.setFilled(length >= 2);
        binding.thirdCircle.setFilled(length >= 3);
        binding.fourthCircle.setFilled(length == 4);
    }
    
    public String getValue() {
        return code;
    }
    
    /**
     * Handles key presses for the SecretCodeInput.
     */
    public abstract static class KeyHandler implements NumericKeyboard.KeyPressListener {
        
        public SecretCodeInput secretCodeInput;
        
        public KeyHandler(SecretCodeInput secretCodeInput) {
            this.secretCodeInput = secretCodeInput;
        }
        
        /**
         * Called when the code is complete.
         */
        
        public abstract void onCodeComplete(String code);
        
        @Override
        public final void onKeyPressed(int type, int value) {
            // Starts from the input's current value, so a code set elsewhere through setValue is
            // carried on.
            String secretCode = secretCodeInput.getValue();
            // Type 2 removes the last digit, type 1 appends the pressed one
            if (type == 2) {
                // Deleting from an empty code returns early and leaves any error state in place.
                if (secretCode.isEmpty()) {
                    return;
                }
                // Drops the last character, so "123" becomes "12".
                secretCode = secretCode.substring(0, secretCode.length() - 1);
            }
            else if (type == 1) {
                // A fifth digit is ignored, so this handler never makes the code longer than four.
                if (secretCodeInput.code.length() == 4) {
                    return;
                }
                // The int is appended as decimal text, so a value of 7 turns "12" into "127".
                secretCode += value;
            }
            // Any other type still reaches setValue with the code unchanged, which clears the
            // error state.
            secretCodeInput.setValue(secretCode);
            boolean complete = secretCodeInput.code.length() == 4;
            // Fires for any key that leaves four characters, so an unknown type at full length
            // reports completion again.
            if (complete) {
                onCodeComplete(secretCode);
            }
        }
    }
    
}
