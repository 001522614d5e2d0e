/*
 * Container for bottom dialogs that inflates a layout with a drag-dash button and places later
 * children in a content layout. It also clips its drawing to a rectangle with rounded top corners.
 * onSizeChanged rebuilds the clip path from the new size, and dispatchDraw clips only once that
 * path is non-empty, so nothing is clipped before the first size change. The drag dash's
 * visibility comes from attribute index 0 or from setDragDashVisible.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import unnamed.StyleableBase;
import unnamed.ViewBinder;
import unnamed.ViewBindingHolder;

public class BottomDialogTemplate extends StyleableBase {

    /**
     * Radius in pixels, read once from a dimension resource and used for both top corners.
     */
    public final float cornerRadius;

    /**
     * Empty until the first onSizeChanged.
     */
    public final Path clipPath = new Path();

    public ViewBindingHolder binding;

    public BottomDialogTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.cornerRadius = getResources().getDimension(2131166029);
    }

    private void setDragDashVisibleFromXml(TypedArray attrs) {
        // Attribute index 0; when the attribute is absent the dash stays visible.
        boolean isVisible = attrs.getBoolean(0, true);

        ((ImageButton) binding.primaryView).setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {

        // Views with this id are added to this layout itself
        if (child.getId() == 2131362585) {
            // Only a child with this id is attached directly; every other child goes through
            // binding.secondaryView.
            super.addView(child, index, params);
        }

        // Other children go into the nested content layout
        else {
            // Any other child needs binding to be set already, so such children can only be added
            // after applyStyle has created it.
            LinearLayout customContent = ((LinearLayout) binding.secondaryView);

            customContent.addView(child, params);
        }
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {

        View view = LayoutInflater.from(context).inflate(2131558442, this, false);

        int i = 2131362092;

        ImageButton testButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362092);
        if (testButton != null) {
            // The inflated LinearLayout serves both as the root and as the content slot, so
            // content children sit in the same layout as the drag dash.
            binding = new ViewBindingHolder(
                    (LinearLayout) view,
                    testButton,
                    (LinearLayout) view,
                    3
            );

            // The root itself passes through the addView override above.
            addView(binding.getRoot());

            // Attributes are applied after the binding exists, because readAttributes reaches
            // binding.primaryView.
            super.applyStyle(context, attrs, 0);
            return;
        }

        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public int[] getStyleableId() {
        return ViewBinder.BOTTOM_DIALOG_TEMPLATE_ATTRS;
    }

    @Override
    public final void readAttributes(TypedArray attrs) {
        setDragDashVisibleFromXml(attrs);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }

        super.dispatchDraw(canvas);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // Eight values, an x and a y radius per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. Only the first four are set, so the bottom corners stay
        // square at 0.
        float[] radii = new float[8];

        radii[0] = cornerRadius;
        radii[1] = cornerRadius;

        radii[2] = cornerRadius;
        radii[3] = cornerRadius;

        // Clears the previous rectangle so that shapes do not pile up across size changes.
        clipPath.rewind();

        clipPath.addRoundRect(
                new RectF(0, 0, getWidth(), getHeight()),
                radii,
                Path.Direction.CW
        );
    }

    public void setDragDashVisible(boolean visible) {
        ((ImageButton) binding.primaryView).setVisibility(visible ? VISIBLE : GONE);
    }
}
