/*
 * Lays out the settings screen. initView inflates the layout, binds four child views and writes a
 * fixed version label. SettingsFragment then fills in the name and initials and sets the update
 * button's visibility through setUserNames and setUpdateVisible.
 */
package fr.mivaro.idn.ui.pages.postactivation.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtador.idv.sdk.doc.R;

import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.UserInitialsCircleView;

import unnamed.BaseComponentView;

public class SettingsView extends BaseComponentView {

    @BindView(R.id.message)
    public Message appVersionView;

    @BindView(2131362766)
    public UserInitialsCircleView userInitialsCircleView;

    @BindView(2131362682)
    public TextView userNameView;

    @BindView(2131361945)
    public View btnUpdate;

    public SettingsView(@NonNull Context context) {
        super(context, null);
    }

    @Override
    public void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        RelativeLayout.inflate(context, 2131558653, this);
        ButterKnife.bind(this, this);

        // The version is a literal in this code, not a value read from the installed package at
        // runtime.
        String version = String.format("Version %s", "2.6.0.1");
        appVersionView.setText(version);
    }

    public void setUserNames(@NonNull String firstName, @NonNull String lastName) {
        // Example: alpha and beta give initials AB and the name line alpha beta; an empty name
        // throws StringIndexOutOfBoundsException.
        String initials = String.valueOf(firstName.charAt(0)) + lastName.charAt(0);
        userInitialsCircleView.textView.setText(initials.toUpperCase());
        userNameView.setText(String.format("%s %s", firstName, lastName));
    }

    public void setUpdateVisible(boolean show){
        // GONE takes the button out of the layout instead of leaving blank space, as INVISIBLE
        // would.
        btnUpdate.setVisibility(show ? VISIBLE : GONE);
    }
}
