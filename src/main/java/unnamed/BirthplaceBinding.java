package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.input.TextInput;

/**
 * The birthplace form of BirthplaceFragment: the country, then for France the birth town picked
 * from a list, elsewhere the town typed by hand.
 */
public class BirthplaceBinding extends FrameLayout {
    public final Views views;

    public BirthplaceBinding(Context context) {
        super(context);
        inflate(context, R.layout.view_birthplace, this);
        views = new Views(this);
    }

    /** The continue button is enabled once the country and the town are given. */
    public void updateState() {
        boolean countryGiven = !TextUtils.isEmpty(views.countryField.getValue());
        boolean townGiven = views.departmentField.getVisibility() == View.VISIBLE
                ? !TextUtils.isEmpty(views.departmentField.getValue())
                : !TextUtils.isEmpty(views.cityField.getValue());
        views.continueButton.setEnabled(countryGiven && townGiven);
    }

    public static final class Views {
        public final SelectButton countryField;
        public final SelectButton departmentField;
        public final TextInput cityField;
        public final Button continueButton;

        Views(View root) {
            countryField = root.findViewById(R.id.sb_country);
            departmentField = root.findViewById(R.id.sb_city);
            cityField = root.findViewById(R.id.ti_city);
            continueButton = root.findViewById(R.id.btn_validate);
        }
    }
}
