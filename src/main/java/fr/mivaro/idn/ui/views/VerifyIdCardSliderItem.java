/*
 * Custom view that inflates its slider-item layout into itself, binds the illustration and wave
 * image views, then sets both images from resource ids given as XML attributes.
 */
package fr.mivaro.idn.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

/**
 * The card slide item
 */
public class VerifyIdCardSliderItem extends BaseCustomView {

    @BindView(R.id.illustration)
    ImageView illustration;
    @BindView(R.id.wave)
    ImageView wave;

    /**
     * Constructor
     * @param context The context to use
     * @param attrs The configured attributes
     */
    public VerifyIdCardSliderItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Build layout
        inflate(context, R.layout.view_verify_id_card_slider_item, this);
        // Binding has to follow inflate, because the illustration and wave views exist only once
        // the layout is inside this view.
        ButterKnife.bind(this);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.verifyIdCardSliderItem, defStyleAttr, defStyleRes);

        // Indexes 0 and 1 follow the order of StyleableIds.verifyIdCardSliderItem. An unset
        // attribute yields the default 0 rather than an error.
        illustration.setImageResource(typedArray.getResourceId(0, 0));
        wave.setImageResource(typedArray.getResourceId(1, 0));


        // The TypedArray is recycled only after both reads and must not be touched afterwards.
        typedArray.recycle();
    }
}
