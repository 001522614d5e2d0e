/*
 * Shows the code-entry layout: a subtitle chosen by request type, and a SecretCodeInput fed from a
 * NumericKeyboard, which passes the finished code to a callback. The fragment sets the listener
 * and request type after construction. It clears the input after a wrong code or an unknown error.
 */
package fr.mivaro.idn.v3.ui.modules.auth.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.v3.ui.components.BaseComponentView;
import fr.mivaro.idn.v3.ui.components.NumericKeyboard;
import fr.mivaro.idn.v3.ui.components.SecretCodeInput;

import util.auth.AuthRequest;

public class AuthInputView extends BaseComponentView {

    /**
     * Null until setListener is called; a code completed before then is dropped by the check in
     * onComplete.
     */
    private InputListener listener;

    @BindView(R.id.textView2)
    TextView subtitleView;
    @BindView(R.id.secretCodeInput)
    SecretCodeInput secretCodeInput;
    @BindView(R.id.numericKeyboard)
    NumericKeyboard numericKeyboard;

    /**
     * Creates the view
     *
     * @param context The context
     */
    public AuthInputView(Context context) {
        super(context);
    }

    private void setupKeyboard() {
        numericKeyboard.addListener(new SecretCodeInput.ValueKeyListener(secretCodeInput) {
            @Override
            public void onComplete(String value) {
                if (listener != null) {
                    listener.onCodeEntered(value);
                }
            }
        });
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates frag_auth_input into this view and binds its fields; setupKeyboard must follow
        // bind, since numericKeyboard and secretCodeInput are null until then.
        RelativeLayout.inflate(context, R.layout.frag_auth_input, this);
        ButterKnife.bind(this);
        setupKeyboard();
    }

    /**
     * Clear secret code input
     */
    public void clearInput() {
        // Called by the fragment so that each new attempt starts from an empty code.
        secretCodeInput.setValue("");
    }

    /**
     * To handle different subtitles depending on the type of authentication.
     *
     * @param requestType "CLASSIC" --> classic authentication
     *                    other types --> authentication of another type, e.g. based on a QR code
     */
    public void setAuthRequestType(AuthRequest.Type requestType) {
        // Only CLASSIC gets the classic subtitle; QR_CODE, any other type and null all get the
        // other one.
        subtitleView.setText(requestType == AuthRequest.Type.CLASSIC ?
                R.string.page_auth_input_subtitle_auth_type_classic :
                R.string.page_auth_input_subtitle_auth_type_not_classic);
    }

    /**
     * @param listener Listener
     */
    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * Action listener
     */
    interface InputListener {

        void onCodeEntered(String code);

    }
}
