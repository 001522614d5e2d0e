/*
 * Adapts a ViewPager to the page indicator attacher: reads the pager's adapter, builds a dots
 * controller around the pager, and registers a data observer on the adapter so the listener hears
 * when the adapter's data changes.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding extends IndicatorAttacher {
    @Override
    public final PageIndicator.DotsPagerAdapter createController(Object attachable, Object attachedAdapter) {
        ViewPager viewPager = (ViewPager) attachable;
        PagerAdapterBase adapter = (PagerAdapterBase) attachedAdapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager, "attachable");
        return new ViewPagerDotsAdapter(viewPager);
    }

    @Override
    public final Object getAttachedAdapter(Object attachable) {
        ViewPager viewPager = (ViewPager) attachable;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager, "attachable");
        return viewPager.getAdapter();
    }

    @Override
    public final void attachObserver(Object attachable, Object attachedAdapter, IndicatorAttacher.OnChangeListener listener) {
        ViewPager viewPager = (ViewPager) attachable;
        // The adapter passed in must be a PagerAdapterBase, because the observer is registered on
        // that class's observable; each call adds one more observer wrapping the listener.
        PagerAdapterBase adapter = (PagerAdapterBase) attachedAdapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPager, "attachable");
        adapter.observable.registerObserver(new PagerDataObserver(listener));
    }
}
