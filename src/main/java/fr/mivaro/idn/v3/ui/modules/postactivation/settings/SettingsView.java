/*
 * Custom view for the settings screen. It inflates its layout, binds the initials circle, the name
 * label and the version message, and writes the version text once during init. The owner must call
 * setUser afterwards to fill in the initials and the full name.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.BaseCustomView;
import fr.mivaro.idn.v3.ui.components.Message;
import fr.mivaro.idn.v3.ui.components.UserInitialsCircleView;

public class SettingsView extends BaseCustomView {

    @BindView(R.id.userInitialsCircleView)
    UserInitialsCircleView userInitialsCircleView;

    @BindView(R.id.textView1)
    TextView userNameView;

    @BindView(R.id.message)
    Message appVersionView;

    /**
     * There is only a one-argument constructor, so this view is built in code and cannot be
     * inflated from XML.
     */
    public SettingsView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.frag_settings, this);
        ButterKnife.bind(this);
        // Called after binding because it writes to appVersionView, which is null until bind runs.
        showAppVersion();
    }

    public void setUser(String firstName, String lastName) {
        userInitialsCircleView.setInitials(firstName, lastName);
        // The two parts are joined by a single space; a null part prints as the text null, so
        // ("Ana", null) shows "Ana null".
        userNameView.setText(String.format("%s %s", firstName, lastName));
    }

    public void showAppVersion() {
        // The version shown is a constant in this code.
        String message = String.format("Version %s", "2.4");
        appVersionView.setText(message);
    }
}
