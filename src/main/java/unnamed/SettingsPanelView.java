package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.SettingsButton;

public final class SettingsPanelView extends StyleableView {
    public SettingsBinding binding;

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflated without attaching, so nothing is added to this view unless every required child
        // is found below.
        View rootView = LayoutInflater.from(context).inflate(2131558671, this, false);
        // `id` always holds the last ID looked up, so on failure the exception names the first
        // missing child.
        int id = R.id.btnAssistant;
        SettingsButton assistantButton = ((SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id));
        if (assistantButton != null) {
            id = R.id.btnDemarches;
            SettingsButton demarchesButton = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (demarchesButton != null) {
                id = R.id.btnFapc;
                SettingsButton fapcButton = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (fapcButton != null) {
                    id = R.id.btnHome;
                    Message homeButton = (Message) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (homeButton != null) {
                        id = R.id.btnInfos;
                        SettingsButton infosButton = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (infosButton != null) {
                            id = R.id.btnInfosMvn;
                            ImageButton infosMvnButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (infosMvnButton != null) {
                                id = R.id.btnLa;
                                SettingsButton laButton = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (laButton != null) {
                                    id = R.id.btnMon;
                                    SettingsButton monButton = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (monButton != null) {
                                        id = R.id.textView2;
                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (textView != null) {
                                            // The layout root must be a ScrollView; any other root
                                            // type makes this cast throw ClassCastException.
                                            ScrollView settingsPanelContainer = (ScrollView) rootView;
                                            // `binding` stays null until this line runs, so it is
                                            // only set when all nine children exist.
                                            binding = new SettingsBinding(settingsPanelContainer, assistantButton, demarchesButton, fapcButton, homeButton, infosButton, infosMvnButton, laButton, monButton, textView);
                                            addView(settingsPanelContainer);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the view tree is left without the inflated
        // content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes null attributes, so only default styling applies.
     */
    public SettingsPanelView(Context context) {
        super(context, null);
    }
}
