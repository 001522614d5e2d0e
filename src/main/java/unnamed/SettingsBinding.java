package unnamed;

import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.SettingsButton;

/**
 * The views of the settings panel: the user's name, the update offer, the rows of the settings
 * and the trust-mark logo.
 */
public final class SettingsBinding {
    public final ScrollView root;
    public final TextView nameText;
    public final Message updateItem;
    public final SettingsButton aboutItem;
    public final SettingsButton contactItem;
    public final SettingsButton cguItem;
    public final SettingsButton charterItem;
    public final SettingsButton accessibilityItem;
    public final SettingsButton deleteItem;
    public final ImageButton trustLogo;

    public SettingsBinding(ScrollView root, TextView nameText, Message updateItem, SettingsButton aboutItem,
                           SettingsButton contactItem, SettingsButton cguItem, SettingsButton charterItem,
                           SettingsButton accessibilityItem, SettingsButton deleteItem, ImageButton trustLogo) {
        this.root = root;
        this.nameText = nameText;
        this.updateItem = updateItem;
        this.aboutItem = aboutItem;
        this.contactItem = contactItem;
        this.cguItem = cguItem;
        this.charterItem = charterItem;
        this.accessibilityItem = accessibilityItem;
        this.deleteItem = deleteItem;
        this.trustLogo = trustLogo;
    }
}
