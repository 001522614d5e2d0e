package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.SettingsButton;

/**
 * The views of the "À propos" page (SettingsFragment2): its header, the rows of the legal notices,
 * more information, the profile and security, and the version.
 */
public final class FragmentSettingsBinding {
    public final LinearLayout root;
    public final HeaderSecondary logo;
    public final SettingsButton button;
    public final SettingsButton bulletPoint;
    public final SettingsButton description;
    public final SettingsButton title;
    public final TextView container;

    private FragmentSettingsBinding(LinearLayout root) {
        this.root = root;
        logo = root.findViewById(R.id.about_header);
        button = root.findViewById(R.id.about_legals);
        bulletPoint = root.findViewById(R.id.about_more_infos);
        description = root.findViewById(R.id.about_profile);
        title = root.findViewById(R.id.about_security);
        container = root.findViewById(R.id.about_version);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSettingsBinding(root);
    }
}
