/*
 * Container view whose layout comes from getLayoutId. Each added child other than the one with id
 * rootLinearLayout is routed into rootLinearLayout, so children declared in XML stack inside it.
 * Drawing of children is clipped to a path with rounded top corners; the path is rebuilt in
 * onSizeChanged from the current width and height and applied in dispatchDraw. Attribute index 0
 * shows or hides the dash view and defaults to visible.
 */
package fr.mivaro.idn.v3.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import fr.mivaro.idn.R;

import util.styleable.StyleableIds;

public class BottomDialogTemplateView extends BaseAttributeView {

    @BindView(R.id.rootLinearLayout)
    LinearLayout rootLinearLayout;

    @BindView(R.id.dash)
    View dash;

    /**
     * The path stays empty until the first onSizeChanged, and dispatchDraw skips clipping while it
     * is empty.
     */
    private final Path path = new Path();
    /**
     * Read once at construction from a dimension resource. updateClipPath uses it for the two top
     * corners only.
     */
    private float cornerRadius = getResources().getDimension(R.dimen.bottom_dialog_template_corner_radius);

    public BottomDialogTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The template's own root must go into this view itself; matching its id keeps it from
        // being routed into itself. Any other child may only be added once rootLinearLayout has
        // been bound.
        if (child.getId() == R.id.rootLinearLayout) {
            super.addView(child, index, params);
        } else {
            // The original index is dropped, so children are appended with their declared layout
            // params.
            rootLinearLayout.addView(child, params);
        }
    }

    @Override
    protected void applyAttributes(TypedArray typedArray) {
        setDragDashVisibleFromXml(typedArray);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!path.isEmpty()) {
            // Clipping here affects only what super.dispatchDraw draws, the children. This view's
            // background is drawn earlier and is not clipped.
            canvas.clipPath(path);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected int[] getStyleableId() {
        return StyleableIds.bottomDialogTemplateView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding on every size change keeps the clip rectangle equal to the current width and
        // height.
        updateClipPath();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comp_bottom_dialog_template;
    }

    private void updateClipPath() {
        float roundedCornerRadius = cornerRadius;

        // Only the top corners are rounded
        float topLeftCorner = roundedCornerRadius;
        float topRightCorner = roundedCornerRadius;
        float bottomRightCorner = 0;
        float bottomLeftCorner = 0;

        // Path.addRoundRect takes x/y radius pairs clockwise from top-left. If cornerRadius were
        // 16, the array would be {16,16,16,16,0,0,0,0}, rounding only the top corners.
        float[] radii = {topLeftCorner, topLeftCorner, topRightCorner, topRightCorner, bottomRightCorner, bottomRightCorner, bottomLeftCorner, bottomLeftCorner};

        // rewind drops the previous rectangle so that repeated size changes never stack shapes in
        // the path.
        path.rewind();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
    }

    private void setDragDashVisibleFromXml(TypedArray typedArray) {
        // A missing attribute leaves the dash visible. false uses GONE, so the dash also gives up
        // its space.
        boolean visible = typedArray.getBoolean(0, true);

        dash.setVisibility(visible ? VISIBLE : GONE);
    }
}
