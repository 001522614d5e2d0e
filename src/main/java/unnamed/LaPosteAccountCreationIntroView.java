package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import fr.mivaro.idn.R;

/** The account creation intro: what the account is for, and the button that opens the form. */
public final class LaPosteAccountCreationIntroView extends BaseComponentView {

    public LaPosteAccountCreationIntroView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_la_poste_account_creation_intro, this);
    }
}
