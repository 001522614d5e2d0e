package fr.mivaro.idn.ui.views;

import android.annotation.SuppressLint;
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
 * Shows one numbered step of a bottom sheet: an illustration, a number followed by a period, and a
 * description. All three are read from XML attributes once, when the view is built. The layout is
 * inflated and bound before the attributes are read.
 */
public class ServiceBottomSheetStepView extends BaseCustomView {

    @BindView(R.id.illustration)
    ImageView illustrationView;

    @BindView(R.id.number)
    TextView numberView;

    @BindView(R.id.description)
    TextView descriptionView;

    public ServiceBottomSheetStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("SetTextI18n")
    private void setNumber(int number) {
        // Appends a period to the step number, so 3 is shown as "3.".
        numberView.setText(number + ".");
    }

    @Override
    protected void applyAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.view_service_bottom_sheet_step, this);
        ButterKnife.bind(this);

        TypedArray array = context.getTheme()
                .obtainStyledAttributes(attrs, StyleableIds.SERVICE_BOTTOM_SHEET_STEP_VIEW, defStyleAttr, defStyleRes);

        // Indices of SERVICE_BOTTOM_SHEET_STEP_VIEW are 0 for the description, 1 for the
        // illustration and 2 for the number. A missing number shows as "0.".
        illustrationView.setImageResource(array.getResourceId(1, 0));
        setNumber(array.getInt(2, 0));
        descriptionView.setText(array.getText(0));

        array.recycle();

        // Lets children draw outside this view's bounds and into its padding instead of being
        // clipped.
        setClipChildren(false);
        setClipToPadding(false);
    }

}
