package unnamed;

import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.input.TextInput;

/**
 * The views of the PVID birthplace step (layout view_pvid_birthplace): the country, then for
 * France the birth town picked from a list and its department, elsewhere the town typed by hand.
 */
public final class PvidBirthplaceBinding {
    public final ConstraintLayout root;
    public final Button actionButton;
    public final ProgressBar loadingBar;
    public final SelectButton countrySelect;
    public final SelectButton citySelect;
    public final SelectButton departmentSelect;
    public final TextInput cityInput;
    public final TextView title;

    public PvidBirthplaceBinding(ConstraintLayout root, Button actionButton, ProgressBar loadingBar,
            SelectButton countrySelect, SelectButton citySelect, SelectButton departmentSelect,
            TextInput cityInput, TextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.loadingBar = loadingBar;
        this.countrySelect = countrySelect;
        this.citySelect = citySelect;
        this.departmentSelect = departmentSelect;
        this.cityInput = cityInput;
        this.title = title;
    }
}
