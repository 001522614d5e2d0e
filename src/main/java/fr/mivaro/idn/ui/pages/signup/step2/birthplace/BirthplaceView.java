/*
 * Lays out the birthplace form and keeps its validate button and header progress in line with what
 * is filled. showCountry picks the city input by country code and then recomputes validity, and
 * each text edit recomputes it too; the header is reached through the fragment passed as callback.
 */
package fr.mivaro.idn.ui.pages.signup.step2.birthplace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.BaseComponentView;
import unnamed.Country;
import unnamed.ProgressStep;

@SuppressLint({"ViewConstructor"})
public class BirthplaceView extends BaseComponentView {
    public Callback2 callback;
    @BindView(R.id.btn_validate)
    public Button btnValidate;
    @BindView(R.id.sb_city)
    public SelectButton sbCity;
    @BindView(R.id.sb_country)
    public SelectButton sbCountry;
    @BindView(R.id.ti_city)
    public TextInput tiCity;

    // Declares no methods; updateValidateState casts the callback to BirthplaceFragment.
    public interface Callback2 {
    }

    public BirthplaceView(Context context, Callback2 callback2) {
        super(context, null);
        this.callback = callback2;
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int i, int i2) {
        inflate(context, R.layout.view_birthplace, this);
        ButterKnife.bind(this, this);
    }

    public void showCountry(Country country) {
        this.sbCountry.setValue(country.label);
        // Only the code FRA shows the city picker; any other code, such as BEL, hides it and shows
        // the free text input.
        if (country.codeiso3.equals("FRA")) {
            this.sbCity.setVisibility(View.VISIBLE);
            this.tiCity.setVisibility(View.GONE);
        } else {
            this.sbCity.setVisibility(View.GONE);
            this.tiCity.setVisibility(View.VISIBLE);
        }
        updateValidateState();
    }

    // For example, a country value with an empty text input leaves the button disabled and the
    // header at the not-filled step, and typing one character enables it and moves to the filled
    // step; both getValue results must be non-null.
    public final void updateValidateState() {
        String country = this.sbCountry.getValue();
        // The city comes from the selector when it is shown, else from the text input
        String city = this.sbCity.getVisibility() == View.VISIBLE ? this.sbCity.getValue() : this.tiCity.getValue();

        this.btnValidate.setEnabled(!country.isEmpty() && !city.isEmpty());
        BirthplaceFragment birthplaceFragment = (BirthplaceFragment) this.callback;
        boolean enabled = birthplaceFragment.view.btnValidate.isEnabled();

        birthplaceFragment.headerActivity.headerSecondary.setProgress(enabled ? ProgressStep.STEP2_BIRTHPLACE_FILLED.progress : ProgressStep.STEP2_BIRTHPLACE_NOT_FILLED.progress);
    }

    @OnTextChanged
    public void onTextInputValueChanged() {
        updateValidateState();
    }
}
