/*
 * Icon-and-text message component, configured from XML through applyAttributes or at runtime
 * through setPreset and setText. Attributes are read by index from StyleableIds.message: icon,
 * icon size, icon spacing, preset, text and text style. The preset is applied last, so it replaces
 * any icon and text colour set before it. A Preset pairs a drawable with a text colour for the
 * error and success cases.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;
import androidx.core.widget.TextViewCompat;

public class Message extends BaseAttributeView {

    @BindView(R.id.icon)
    protected ImageView iconView;

    @BindView(R.id.text)
    protected TextView textView;

    public Message(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);

        setClickable(true);
        setFocusable(true);
        // With setAddStatesFromChildren, this view's drawable state also includes its children's
        // states, such as a pressed child.
        setAddStatesFromChildren(true);
    }

    @Override
    protected void applyAttributes(TypedArray typedArray) {
        setIconFromXml(typedArray);
        setIconSizeFromXml(typedArray);
        setIconSpacingFromXml(typedArray);

        setTextFromXml(typedArray);
        setTextStyleFromXml(typedArray);

        // The preset comes after the text appearance, so its colour wins over the one from the
        // style.
        setPresetFromXml(typedArray);
    }

    @Override
    protected int[] getStyleableId() {
        return StyleableIds.message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_message;
    }

    // Setters

    public void setPreset(Preset preset) {
        // The icon's visibility is left unchanged here, unlike setIconFromXml, which makes the
        // icon visible.
        iconView.setImageResource(preset.iconRes);
        textView.setTextColor(getResources().getColor(preset.colorRes));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }

    // XML

    private void setIconFromXml(TypedArray typedArray) {
        int iconRes = typedArray.getResourceId(0, 0);

        // 0 means no icon attribute was given; the icon then keeps the visibility set by the
        // layout.
        if (iconRes != 0) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageResource(iconRes);
        }
    }

    private void setIconSizeFromXml(TypedArray typedArray) {
        int size = typedArray.getDimensionPixelSize(1, -1);

        // -1 marks an absent size. A given size is applied to both width and height, so the icon
        // stays square.
        if (size != -1) {
            ViewGroup.LayoutParams params = iconView.getLayoutParams();

            params.width = size;
            params.height = size;

            iconView.setLayoutParams(params);
        }
    }

    private void setIconSpacingFromXml(TypedArray typedArray) {
        int spacing = typedArray.getDimensionPixelSize(2, -1);

        if (spacing != -1) {
            // The cast requires the icon's parent to supply margin-capable layout params. Only the
            // right margin is changed.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iconView.getLayoutParams();

            layoutParams.rightMargin = spacing;

            iconView.setLayoutParams(layoutParams);
        }
    }

    private void setPresetFromXml(TypedArray typedArray) {
        int preset = typedArray.getInt(3, -1);

        if (preset != -1) {
            // The int is used as an ordinal: 0 selects ERROR and 1 selects SUCCESS. Any other
            // value throws ArrayIndexOutOfBoundsException, so the XML values must follow the
            // enum's declaration order.
            Preset presetValue = Preset.values()[preset];

            setPreset(presetValue);
        }
    }

    private void setTextFromXml(TypedArray typedArray) {
        // getString returns null when the attribute is absent, and TextView shows null as empty
        // text.
        String text = typedArray.getString(4);

        setText(text);
    }

    private void setTextStyleFromXml(TypedArray typedArray) {
        // The fallback style means a text appearance is applied even without the attribute, before
        // the preset colour.
        int style = typedArray.getResourceId(5, R.style.BodyB3SemiImportantText);

        TextViewCompat.setTextAppearance(textView, style);
    }

    public enum Preset {
        ERROR(R.drawable.comp_message_error_icon, R.color.comp_message_error_color),
        SUCCESS(R.drawable.comp_message_success_icon, R.color.comp_message_success_color);

        /**
         * Drawable resource for the icon; colorRes below is the text colour resource.
         */
        int iconRes;

        int colorRes;

        Preset(int iconRes, int colorRes) {
            this.iconRes = iconRes;
            this.colorRes = colorRes;
        }
    }
}
