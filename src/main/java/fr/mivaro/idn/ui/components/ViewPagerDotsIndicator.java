/*
 * Hosts two dots indicators, inflated from one layout, that both track the same ViewPager.
 * applyStyle inflates the layout and checks that both indicators exist before keeping the binding
 * and adding the root. setViewPager then hands the pager to each indicator and schedules a
 * follow-up runnable.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.PagerAttachRunnable;
import unnamed.StyleableView;
import unnamed.ViewFinder;
import unnamed.ViewPagerDotsIndicatorBinding;

public class ViewPagerDotsIndicator extends StyleableView {

    public ViewPagerDotsIndicatorBinding binding;

    public ViewPagerDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated with attachToRoot false, so nothing is added to this view until
        // both indicators have been found. Only then is the root attached, by addView below.
        View root = LayoutInflater.from(context).inflate(2131558502, this, false);
        // missingId is moved forward before each lookup. If a lookup fails, it still holds the ID
        // of the first view that was not found, and that ID is the one reported.
        int missingId = 2131362137;
        DotsIndicator firstIndicator = (DotsIndicator) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362137);
        if (firstIndicator != null) {
            missingId = 2131362138;
            DotsIndicator secondIndicator = (DotsIndicator) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362138);
            if (secondIndicator != null) {
                this.binding = new ViewPagerDotsIndicatorBinding((ConstraintLayout) root, firstIndicator, secondIndicator, 3);
                addView(this.binding.getRoot());
                return;
            }
        }
        // This path is reached when either indicator is absent. The exception names the resource,
        // which turns a broken layout into a clear failure at inflation time.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * binding is only assigned by applyStyle, so this method must not run before styling has
     * completed.
     */
    public void setViewPager(ViewPager viewPager) {
        ((DotsIndicator) this.binding.firstIndicator).setViewPager(viewPager);
        ((DotsIndicator) this.binding.secondIndicator).setViewPager(viewPager);

        // The runnable is posted through this view with a 20 ms delay, so it runs after the two
        // setViewPager calls above and after any layout work already queued.
        this.postDelayed(new PagerAttachRunnable(11, this, viewPager), 20);
    }

}
