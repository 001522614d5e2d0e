/*
 * Custom view that builds the settings panel from the settings_panel layout. applyStyle inflates
 * the layout, looks up nine required children by id in a fixed order, and only when all are found
 * wraps them in a SettingsBinding and adds the root ScrollView as its child. If any lookup fails
 * it throws with the resource name of the first missing id. The binding field stays null until
 * applyStyle completes.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.SettingsButton;

public final class SettingsPanelView extends StyleableView {
    public SettingsBinding binding;

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this with attachToRoot false gives the inflated root layout params from this
        // view while returning the root itself, which is cast and added by hand below.
        View rootView = LayoutInflater.from(context).inflate(R.layout.settings_panel, this, false);
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the failing id for the exception message.
        int id = R.id.settings_panel_name;
        TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (nameText != null) {
            id = R.id.settings_panel_update;
            Message updateItem = (Message) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (updateItem != null) {
                id = R.id.settings_panel_about;
                SettingsButton aboutItem = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (aboutItem != null) {
                    id = R.id.settings_panel_contact;
                    SettingsButton contactItem = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (contactItem != null) {
                        id = R.id.settings_panel_cgu;
                        SettingsButton cguItem = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (cguItem != null) {
                            id = R.id.settings_panel_charter;
                            SettingsButton charterItem = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (charterItem != null) {
                                id = R.id.settings_panel_accessibility;
                                SettingsButton accessibilityItem = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (accessibilityItem != null) {
                                    id = R.id.settings_panel_delete;
                                    SettingsButton deleteItem = (SettingsButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (deleteItem != null) {
                                        id = R.id.settings_panel_trust_logo;
                                        ImageButton trustLogo = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (trustLogo != null) {
                                            // The layout's root must be a ScrollView; any other
                                            // root type throws ClassCastException here.
                                            ScrollView settingsPanelContainer = (ScrollView) rootView;
                                            binding = new SettingsBinding(settingsPanelContainer, nameText, updateItem, aboutItem, contactItem, cguItem, charterItem, accessibilityItem, deleteItem, trustLogo);
                                            // Added only after the binding is built, so a layout
                                            // with a missing view is never attached.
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
        // Reached only when a lookup returned null; a missing settings_panel_cgu, for example,
        // puts its full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public SettingsPanelView(Context context) {
        // Passes null attributes, so the superclass gets no XML attributes.
        super(context, null);
    }
}
