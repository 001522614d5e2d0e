/*
 * One tutorial step showing a title, a description and an illustration, all read from the
 * TUTORIAL_STEP_VIEW XML attributes. readAttributes fills the three views in order. An unset
 * attribute gives null text or no image.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

public class TutorialStepView extends BaseAttributeView {
    @BindView(R.id.description)
    TextView descriptionView;

    @BindView(R.id.illustration)
    ImageView illustrationView;

    @BindView(R.id.title)
    TextView titleView;

    public TutorialStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] getStyleableId() {
        return StyleableIds.TUTORIAL_STEP_VIEW;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_tutorial_step;
    }

    @Override
    protected void readAttributes(TypedArray array) {
        // Indexes 0, 1 and 2 are positions in the TUTORIAL_STEP_VIEW array and must match its
        // order.
        setDescriptionFromXml(array);
        setIllustrationFromXml(array);
        setTitleFromXml(array);
    }

    private void setDescriptionFromXml(TypedArray array) {
        String text = array.getString(0);
        descriptionView.setText(text);
    }

    private void setIllustrationFromXml(TypedArray array) {
        // getDrawable returns null when the attribute is absent, and that null is still applied,
        // clearing any image from the layout.
        Drawable illustrationDrawable = array.getDrawable(1);
        illustrationView.setImageDrawable(illustrationDrawable);
    }

    private void setTitleFromXml(TypedArray array) {
        // Unlike Tooltip, this writes the text even when it is null.
        String text = array.getString(2);
        titleView.setText(text);
    }
}
