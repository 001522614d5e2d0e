package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

/**
 * The activation code input: six digits received by SMS, or in PVID verification mode the eight
 * characters the user created; under it, a message to get a new code.
 */
@SuppressLint("ViewConstructor")
public final class ActivationCodeView extends FrameLayout {
    public final Binding binding;

    public ActivationCodeView(Context context, boolean pvidVerificationMode) {
        super(context);
        View root = LayoutInflater.from(context).inflate(
                pvidVerificationMode ? R.layout.view_activation_code_pvid : R.layout.view_activation_code, this, true);
        binding = new Binding(root.findViewById(R.id.activation_code_input), root.findViewById(R.id.activation_code_message));
    }

    public void setOnVerificationCodeCompletedListener(HiddenCodeInput.OnCodeCompletedListener listener) {
        ((HiddenCodeInput) binding.codeInput).setOnCodeCompletedListener(listener);
    }

    /** The views of the activation code input. */
    public static final class Binding {
        public final View codeInput;
        public final View message;

        public Binding(View codeInput, View message) {
            this.codeInput = codeInput;
            this.message = message;
        }
    }
}
