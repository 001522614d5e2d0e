/*
 * Dims the camera preview with a translucent black layer. A rounded clear window is cut out
 * between two corner marker views, so the document area stays visible. The layer is drawn once
 * into a cached bitmap on the first dispatchDraw after a layout, and every later frame only copies
 * that bitmap. onLayout drops the cache, so a size or rotation change rebuilds it at the new
 * corner positions.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.R;

import unnamed.BaseComponentView;

public class IdScanOverlayScan extends BaseComponentView {
    @BindView(2131362001)
    public ConstraintLayout clOverlayScan;

    /**
     * Cached overlay. Null means it must be rebuilt on the next draw. It is sized to the view at
     * build time.
     */
    public Bitmap overlayBitmap;

    @BindView(2131362767)
    public View vCornerBottomRight;

    @BindView(2131362768)
    public View vCornerUpLeft;

    public IdScanOverlayScan(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns the platform's landscape navigation bar height in pixels. It returns 0 when the
     * system dimension cannot be found, because getIdentifier gives 0 then.
     */
    private int getNavigationBarHeightInLandscapeMode() {
        int identifier = getResources().getIdentifier("navigation_bar_height_landscape", "dimen", "android");
        return identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        RelativeLayout.inflate(context, R.layout.view_id_scan_overlay_frame, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the overlay bitmap is painted over them, corner markers
        // included.
        super.dispatchDraw(canvas);
        if (this.overlayBitmap == null) {
            // Built with the current width and height. If this ran before the view had a size, the
            // zero dimensions would make createBitmap throw.
            this.overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas overlayCanvas = new Canvas(this.overlayBitmap);
            // Flag 1 turns on anti-aliasing, which smooths the rounded corners of the window.
            Paint paint = new Paint(1);
            RectF fullRect = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
            // Alpha 191 out of 255 gives about 75 percent opaque black.
            paint.setColor(Color.argb(191, 0, 0, 0));
            overlayCanvas.drawRect(fullRect, paint);
            Rect upLeftRect = new Rect();
            Rect bottomRightRect = new Rect();
            // Global visible rects are in window coordinates. The window spans from the top-left
            // marker's left and top edges to the bottom-right marker's right and bottom edges.
            this.vCornerUpLeft.getGlobalVisibleRect(upLeftRect);
            this.vCornerBottomRight.getGlobalVisibleRect(bottomRightRect);
            int rotation = ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getRotation();
            // rotation 3 is 270 degrees, where the navigation bar shifts the corner positions
            boolean rotatedReverse = true;
            if (rotation != 3) {
                rotatedReverse = false;
            }
            RectF holeRect;
            if (rotatedReverse) {
                int navigationBarHeightInLandscapeMode = getNavigationBarHeightInLandscapeMode();
                // At this rotation the horizontal edges are shifted left by the bar height. For
                // example, with left 100, right 900 and a bar of 48, the window runs from 56 to
                // 848 horizontally.
                holeRect = new RectF((float) ((upLeftRect.left - navigationBarHeightInLandscapeMode) + 4), (float) (upLeftRect.top + 4), (float) ((bottomRightRect.right - navigationBarHeightInLandscapeMode) - 4), (float) (bottomRightRect.bottom - 4));
            } else {
                // Inset by 4 pixels on each side. For example, markers spanning 100,200 to 900,700
                // give a window from 104,204 to 896,696.
                holeRect = new RectF((float) (upLeftRect.left + 4), (float) (upLeftRect.top + 4), (float) (bottomRightRect.right - 4), (float) (bottomRightRect.bottom - 4));
            }
            // SRC_OUT keeps the source only where the destination is empty. Where the bitmap is
            // already dark, drawing the rectangle leaves clear pixels, which punches the window.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            // Corner radius of 40 pixels on both axes.
            overlayCanvas.drawRoundRect(holeRect, 40.0f, 40.0f, paint);
        }
        canvas.drawBitmap(this.overlayBitmap, 0.0f, 0.0f, null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on every layout pass, changed or not. The overlay is rebuilt on the next draw.
        this.overlayBitmap = null;
    }
}
