package fr.mivaro.idn.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

/**
 * Shows a service usage card made of an illustration, a service logo and a title, set once from
 * XML attributes after the layout is inflated and bound. The logo's resource id is kept in a
 * public field so other code can read which logo the card shows.
 */
public class ServiceUsageCard extends BaseCustomView {

    @BindView(R.id.illustration)
    ImageView illustrationView;

    @BindView(R.id.serviceLogo)
    ImageView serviceLogoView;

    @BindView(R.id.title)
    TextView titleView;

    /**
     * Holds the id last passed to setServiceLogo, and stays 0 until applyAttributes has run.
     */
    public int logoResId;

    public ServiceUsageCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Records the id before displaying it, so logoResId is 0 when the attribute is missing.
     */
    private void setServiceLogo(int resId) {
        logoResId = resId;
        serviceLogoView.setImageResource(resId);
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.comp_service_usage_card, this);
        ButterKnife.bind(this);

        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableIds.SERVICE_USAGE_CARD, defStyleAttr, defStyleRes);

        // Indices of SERVICE_USAGE_CARD are 0 for the illustration, 1 for the logo and 2 for the
        // title.
        illustrationView.setImageResource(array.getResourceId(0, 0));
        setServiceLogo(array.getResourceId(1, 0));
        titleView.setText(array.getText(2));

        array.recycle();
    }

}
