/*
 * Shows one onboarding page body as a title, a description and an icon. These are filled from XML
 * attributes when the view is built and can be changed later through the setters. applyAttributes
 * inflates the layout into this view and binds it before reading attributes, so the fields exist
 * when the attributes are applied.
 */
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

public class OnboardingPageBodyView extends BaseCustomView {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.description)
    TextView descriptionView;

    @BindView(R.id.icon)
    ImageView iconView;

    public OnboardingPageBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_onboarding_page_body, this);
        ButterKnife.bind(this);

        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableIds.ONBOARDING_PAGE_BODY_VIEW, defStyleAttr, defStyleRes);

        // Indices follow the ONBOARDING_PAGE_BODY_VIEW array: 0 is the description, 1 the icon and
        // 2 the title. A missing attribute yields resource id 0.
        setDescription(array.getResourceId(0, 0));
        setIcon(array.getResourceId(1, 0));
        setTitle(array.getResourceId(2, 0));

        // Returns the attribute array for reuse once every value has been read.
        array.recycle();
    }

    public void setDescription(int resId) {
        descriptionView.setText(resId);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

}
