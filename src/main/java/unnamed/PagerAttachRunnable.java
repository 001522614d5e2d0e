package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

import fr.mivaro.idn.ui.components.ViewPagerDotsIndicator;

/**
 * Posted by ViewPagerDotsIndicator.setViewPager: once the pager has laid out its pages, both
 * indicators redraw their dots for the pager's page count.
 */
public final class PagerAttachRunnable implements Runnable {
    public final int kind;
    public final ViewPagerDotsIndicator indicator;
    public final ViewPager viewPager;

    public PagerAttachRunnable(int kind, ViewPagerDotsIndicator indicator, ViewPager viewPager) {
        this.kind = kind;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    public final void run() {
        // A pager left without an adapter has no pages to show.
        if (viewPager.getAdapter() != null) {
            ((BaseDotsIndicator) indicator.binding.firstIndicator).refreshDots();
            ((BaseDotsIndicator) indicator.binding.secondIndicator).refreshDots();
        }
    }
}
