/*
 * Settings row with a start icon, a label and an end icon, each taken from XML attributes.
 * readAttributes fills all three in turn. The setText overloads write straight to the bound label.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

public class SettingsButton extends BaseAttributeView {
    @BindView(R.id.ivEnd)
    ImageView ivEnd;

    @BindView(R.id.ivStart)
    ImageView ivStart;

    @BindView(R.id.tvButton)
    TextView textView;

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(int text) {
        textView.setText(text);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_settings_button;
    }

    @Override
    protected void readAttributes(TypedArray array) {
        // The attribute indexes used below are positions in the SETTINGS_BUTTON array, so
        // reordering that array changes which value lands where.
        setStartIconFromXml(array);
        setEndIconFromXml(array);
        setTextFromXml(array);
    }

    private void setEndIconFromXml(TypedArray array) {
        // Index 0 falls back to the grey right chevron when the attribute is absent.
        int iconResId = array.getResourceId(0, R.drawable.ic24_chevron_right_grey);
        ivEnd.setImageResource(iconResId);
    }

    @Override
    protected int[] getStyleableId() {
        return StyleableIds.SETTINGS_BUTTON;
    }

    private void setStartIconFromXml(TypedArray array) {
        // With no value the id is 0, and setImageResource(0) leaves the start icon empty.
        int iconResId = array.getResourceId(1, 0);

        ivStart.setImageResource(iconResId);
    }

    private void setTextFromXml(TypedArray array) {
        // getString returns null when the attribute is unset, so the label is then set to null
        // text.
        String text = array.getString(2);
        setText(text);
    }
}
