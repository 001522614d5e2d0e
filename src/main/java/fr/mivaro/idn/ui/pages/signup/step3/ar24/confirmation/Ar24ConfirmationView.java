/*
 * A custom view for the AR24 confirmation screen: it inflates its layout into itself and binds
 * msgEmailSendDate, which the fragment fills with the send date.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation;

import fr.mivaro.idn.R;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.ui.components.Message;

import unnamed.BaseComponentView;

public class Ar24ConfirmationView extends BaseComponentView {

	@BindView(R.id.msgEmailSendDate)
	public Message msgEmailSendDate;

	public Ar24ConfirmationView(Context context) {
		super(context, null);
	}

	@Override
	public void initView(Context context,
					 AttributeSet attrs,
					 int defStyleAttr,
					 int defStyleRes) {
		inflate(context, 2131558674, this);
		// Binding must follow inflate, because the message view exists only once the layout has
		// been added.
		ButterKnife.bind(this, this);
	}
}
