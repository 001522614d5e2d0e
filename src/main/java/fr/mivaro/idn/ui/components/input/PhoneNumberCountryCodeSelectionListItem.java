/*
 * One row of a country-code list, showing a flag, code, name, check mark and separator. A click
 * anywhere on the row's root is passed on as a click on the item itself, so any listener set on
 * the item receives it. The row also holds the CountryCode it represents.
 */
package fr.mivaro.idn.ui.components.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import unnamed.BaseComponentView;
import unnamed.CountryCode;

public class PhoneNumberCountryCodeSelectionListItem extends BaseComponentView {

    @BindView(R.id.countryCodeView)
    public TextView countryCodeView;
    @BindView(R.id.countryNameView)
    public TextView countryNameView;

    @BindView(R.id.ivCheckMark)
    public ImageView ivCheck;
    @BindView(R.id.ivFlag)
    public ImageView ivFlag;

    @BindView(R.id.seperator)
    public View seperator;

    /**
     * The value this row represents, returned by getCountryCode.
     */
    public CountryCode countryCode;

    public PhoneNumberCountryCodeSelectionListItem(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates the row layout into this view. Binding happens afterwards so the ids exist.
        RelativeLayout.inflate(context, R.layout.view_phone_number_country_code_selection_list_item, this);
        ButterKnife.bind(this, this);
    }

    public CountryCode getCountryCode() {
        return this.countryCode;
    }

    public void setSeparatorVisibility(boolean shown) {
        // GONE removes the separator's space as well as hiding it.
        seperator.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.rootView)
    public void onRootViewClicked() {
        // performClick runs the item's own OnClickListener, so callers can listen on the item
        // instead of its inner root view.
        performClick();
    }
}
