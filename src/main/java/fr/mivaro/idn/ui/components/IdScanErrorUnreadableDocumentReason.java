/*
 * A styleable card that shows one reason why a scanned identity document could not be read. It
 * pairs an illustration with a text. The base class supplies the layout id and the styleable
 * array, then hands the resulting TypedArray to applyXmlAttributes, which fills both views.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import fr.mivaro.idn.R;

import unnamed.StyleableComponentView;

public class IdScanErrorUnreadableDocumentReason extends StyleableComponentView {
    @BindView(2131362254)
    public ImageView illustrationView;

    @BindView(R.id.text)
    public TextView textView;

    public IdScanErrorUnreadableDocumentReason(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void setIllustrationFromXml(TypedArray typedArray) {
        // A default of -1 marks a missing attribute. In that case the image from the layout stays
        // in place instead of being cleared.
        int resourceId = typedArray.getResourceId(0, -1);
        if (resourceId != -1) {
            this.illustrationView.setImageResource(resourceId);
        }
    }

    private void setTextFromXml(TypedArray typedArray) {
        // The text is set unconditionally, so a missing attribute sets null and the view shows
        // empty text.
        this.textView.setText(typedArray.getString(1));
    }

    @Override
    public void applyXmlAttributes(TypedArray typedArray) {
        // The attribute indexes (0 for the illustration, 1 for the text) follow the order of the
        // styleable array returned below.
        setIllustrationFromXml(typedArray);
        setTextFromXml(typedArray);
    }

    @Override
    public int[] getStyleableId() {
        return R.styleable.IdnIdScanErrorUnreadableDocumentReason;
    }

    @Override
    public int getLayoutId() {
        return 2131558461;
    }
}
