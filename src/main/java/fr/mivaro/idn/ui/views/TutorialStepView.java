/*
 * Custom view that shows one numbered tutorial step. initView inflates its layout, binds the four
 * child views, and then fills them from XML attributes, showing the number with a trailing period.
 */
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

import util.common.Styleable;

public class TutorialStepView extends BaseCustomView {

    @BindView(R.id.illustration)
    ImageView illustrationView;
    @BindView(R.id.number)
    TextView numberView;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.description)
    TextView descriptionView;

    public TutorialStepView(Context context) {
        super(context);
    }

    public TutorialStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TutorialStepView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("SetTextI18n")
    private void setNumber(int number) {
        // For example, a number of 3 shows "3.", and a missing attribute defaults to 0 and shows
        // "0.".
        numberView.setText(number + ".");
    }

    @Override
    protected void initView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Inflating attaches the layout as children of this view, so the binding right after can
        // find the ids.
        inflate(context, R.layout.view_tutorial_step, this);
        ButterKnife.bind(this);
        // Attributes are read through the theme, so defStyle and defStyleRes supply values the XML
        // omits.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, Styleable.TutorialStepView, defStyle, defStyleRes);
        // The index order inside Styleable.TutorialStepView decides where each value goes: index 1
        // is the image resource, 3 the title, 0 the description and 2 the number.
        illustrationView.setImageResource(styledAttributes.getResourceId(1, 0));
        titleView.setText(styledAttributes.getText(3));
        descriptionView.setText(styledAttributes.getText(0));
        setNumber(styledAttributes.getInt(2, 0));
        // Recycling returns the array for reuse, so it must come after the last read.
        styledAttributes.recycle();
    }

}
