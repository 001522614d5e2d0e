/*
 * Draws a horizontal progress fill whose width is set as a percentage of the bar's own width, with
 * layout-change animation on by default. applyStyle attaches the layout, binds the fill view,
 * turns the animation on and applies a non-zero starting progress from XML. setProgress defers the
 * update by posting a ProgressUpdater to the view's message queue, while setProgressImmediate
 * resizes the fill at once.
 */
package fr.mivaro.idn.ui.components;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ProgressBarBinding;
import unnamed.ProgressUpdater;
import unnamed.StyleableView;
import unnamed.ViewFinder;

public class ProgressBar extends StyleableView {

    public ProgressBarBinding binding;

    // Last known width, used while the view has not been laid out yet
    public static int cachedWidth;

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // This attaches the layout straight to this view, unlike inflating first and adding later.
        // The binding root is therefore this, and the fill is looked up from it.
        inflate(context, 2131558480, this);

        View view = androidx.viewbinding.ViewBindings.findChildViewById(this, 2131362542);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(this.getResources()
                .getResourceName(2131362542)));
        } else {
            binding = new ProgressBarBinding(this, view);

            setProgressAnimationEnabled(true);
            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                attrs,
                ViewFinder.progressBarAttrs,
                0,
                0);

            // A value of 0, whether set or missing, is skipped, which leaves the fill at its
            // layout width.
            int defaultProgress = styledAttributes.getInt(0, 0);
            if (defaultProgress != 0) {
                setProgress(defaultProgress);
            }

            styledAttributes.recycle();
        }
    }

    public void setProgress(int progress) {
        // Posting runs the update later on the UI thread, after work already queued, instead of
        // inside this call.
        this.post(new ProgressUpdater(this, progress));
    }

    public void setProgressAnimationEnabled(boolean enable) {
        // An existing transition is reused so any other settings on it are kept; a new one is
        // created only when none is set.
        LayoutTransition transition = this.getLayoutTransition();

        if (transition == null) {
            transition = new LayoutTransition();
        }
        if (enable) {
            // CHANGING animates the width change of the fill.
            transition.enableTransitionType(LayoutTransition.CHANGING);
        } else {
            transition.disableTransitionType(LayoutTransition.CHANGING);
        }
        this.setLayoutTransition(transition);
    }

    public void setProgressImmediate(int progress) {
        // The cast requires the fill's layout params to be RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.progress.getLayoutParams();
        // progress is a percentage of the bar width, and multiplying before dividing keeps integer
        // precision. For example, width 600 and progress 33 give 600*33/100 = 198 pixels.
        params.width = getActualOrExpectedWidth() * progress / 100;
        binding.progress.setLayoutParams(params);
    }

    private int getActualOrExpectedWidth() {
        // getWidth is 0 before layout. In that case the last non-zero width seen by any instance
        // stands in, because the field is static. If no width was ever seen, the result is 0 and
        // the fill collapses.
        int width = getWidth();
        if (width != 0)
            cachedWidth = width;
        return cachedWidth;
    }
}
