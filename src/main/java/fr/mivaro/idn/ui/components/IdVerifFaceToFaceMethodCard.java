/*
 * A method card for face-to-face identity verification. It shows an illustration, title, subtitle,
 * tag and chevron, filled from styled XML attributes once the base class has inflated the layout.
 * setAvailable can switch the card into a disabled look with a fixed notice in the tag. Clicks set
 * on the card are forwarded to the inner root layout.
 */
package fr.mivaro.idn.ui.components;

import fr.mivaro.idn.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import unnamed.StyleableComponentView;
import unnamed.Styleables;

public class IdVerifFaceToFaceMethodCard extends StyleableComponentView {
    @BindView(2131361985)
    public ImageView chevronView;

    @BindView(2131362254)
    public ImageView illustrationView;

    @BindView(2131362504)
    public ConstraintLayout root;

    @BindView(2131362632)
    public TextView subtitleView;

    @BindView(2131362639)
    public TextView tagView;

    @BindView(R.id.title)
    public TextView titleView;

    public IdVerifFaceToFaceMethodCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private void setIllustrationFromXml(TypedArray typedArray) {
        // With no illustration attribute, the default 0 is passed straight to setImageResource,
        // unlike the reason card, which skips it.
        this.illustrationView.setImageResource(typedArray.getResourceId(0, 0));
    }

    private void setSubtitleFromXml(TypedArray typedArray) {
        this.subtitleView.setText(typedArray.getString(1));
    }

    private void setTagTextFromXml(TypedArray typedArray) {
        // The indexes used are 0, 1, 3 and 4, matching positions in the
        // ID_VERIF_FACE_TO_FACE_METHOD_CARD styleable array.
        this.tagView.setText(typedArray.getString(3));
    }

    private void setTitleFromXml(TypedArray typedArray) {
        this.titleView.setText(typedArray.getString(4));
    }

    @Override
    public void applyXmlAttributes(TypedArray typedArray) {
        // All four setters run on every inflate. A missing string attribute sets null text on its
        // view.
        setIllustrationFromXml(typedArray);
        setTitleFromXml(typedArray);
        setSubtitleFromXml(typedArray);
        setTagTextFromXml(typedArray);
    }

    @Override
    public int[] getStyleableId() {
        return Styleables.ID_VERIF_FACE_TO_FACE_METHOD_CARD;
    }

    @Override
    public int getLayoutId() {
        return 2131558466;
    }

    /**
     * The Boolean is unboxed on each use, so passing null throws a NullPointerException.
     */
    public void setAvailable(Boolean bool) {
        this.root.setEnabled(bool.booleanValue());
        this.titleView.setEnabled(bool.booleanValue());
        this.subtitleView.setEnabled(bool.booleanValue());
        this.tagView.setEnabled(bool.booleanValue());
        // Only the disabled path changes the tag text and the chevron tint. Calling again with
        // true re-enables the views but keeps that text and tint.
        if (!bool.booleanValue()) {
            this.tagView.setText("Temporairement indisponible");
            this.chevronView.setImageTintList(ColorStateList.valueOf(getResources().getColor(2131099910)));
        }
    }

    /**
     * Forwards to root so that the clickable area is the inner layout, which setAvailable also
     * enables or disables.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.root.setOnClickListener(onClickListener);
    }
}
