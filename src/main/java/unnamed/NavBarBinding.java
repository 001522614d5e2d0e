package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.Tooltip;

/** The views of view_nav_bar: the three tabs, the update dot and the tooltip. */
public final class NavBarBinding {
    public final ConstraintLayout root;
    public final LinearLayout discoverItem;
    public final ImageView discoverIcon;
    public final TextView discoverLabel;
    public final ImageView updateDot;
    public final View myIdentityItem;
    public final ImageButton myIdentityButton;
    public final TextView myIdentityLabel;
    public final ConstraintLayout settingsItem;
    public final ImageView settingsIcon;
    public final TextView settingsLabel;
    public final Tooltip tooltip;

    public NavBarBinding(ConstraintLayout root, LinearLayout discoverItem, ImageView discoverIcon, TextView discoverLabel,
            ImageView updateDot, View myIdentityItem, ImageButton myIdentityButton, TextView myIdentityLabel,
            ConstraintLayout settingsItem, ImageView settingsIcon, TextView settingsLabel, Tooltip tooltip) {
        this.root = root;
        this.discoverItem = discoverItem;
        this.discoverIcon = discoverIcon;
        this.discoverLabel = discoverLabel;
        this.updateDot = updateDot;
        this.myIdentityItem = myIdentityItem;
        this.myIdentityButton = myIdentityButton;
        this.myIdentityLabel = myIdentityLabel;
        this.settingsItem = settingsItem;
        this.settingsIcon = settingsIcon;
        this.settingsLabel = settingsLabel;
        this.tooltip = tooltip;
    }
}
