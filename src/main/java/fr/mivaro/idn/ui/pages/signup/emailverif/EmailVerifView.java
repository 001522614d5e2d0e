/*
 * Inflates the email verification layout, binds the message text and the resend control, and sets
 * the countdown length the fragment passes in. The constructor uses resendVerificationView right
 * after super, so that field must already be bound by then; in this class only initView binds it.
 */
package fr.mivaro.idn.ui.pages.signup.emailverif;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ResendVerificationView;

import unnamed.BaseComponentView;

/**
 * The constructor takes a duration instead of the standard view signatures, so this view is built
 * only in code.
 */
@SuppressLint("ViewConstructor")
public class EmailVerifView extends BaseComponentView {
    @BindView(2131362730) public TextView tvEmailLinkInfo;
    @BindView(2131362492) public ResendVerificationView resendVerificationView;

    public EmailVerifView(Context context, long duration) {
        super(context, null);
        resendVerificationView.setCountdownTotalDuration(duration);
    }

    @Override public void initView(Context context, AttributeSet attributeSet, int defStyle, int style) {
        RelativeLayout.inflate(context, R.layout.view_email_verification, this);
        ButterKnife.bind(this, this);
    }

}
