/*
 * Adapts a ViewPager2 for a dots indicator: the position is the pager's current item and the count
 * comes from its adapter, with no adapter counting as zero items.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewPagerTabAdapter implements PagerDots.DotsPagerAdapter {

    public final ViewPager2 viewPager;
    public ViewPagerSavedState listener;

    public ViewPagerTabAdapter(ViewPager2 viewPager2) {
        super();
        this.viewPager = viewPager2;
    }

    @Override
    public final void registerListener(OnPageChangeListenerHelper onPageChangeListenerHelper) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPageChangeListenerHelper, "onPageChangeListenerHelper");
        this.listener = new ViewPagerSavedState();
        throw null;
    }

    @Override
    public final void onPageSelected(int position) {
        throw null;
    }


    @Override
    public final boolean hasItems() {
        ViewPager2 pager = this.viewPager;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pager, "<this>");
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        // hasItems is true only when an adapter exists and reports at least one item.
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        return itemCount > 0;
    }

    @Override
    public final void unregisterListener() {
        if (this.listener != null) {
            throw null;
        }
    }

    @Override
    public final int getCurrentPosition() {
        ViewPager2 abstractItemDecoration = this.viewPager;
        return abstractItemDecoration.getCurrentItem();
    }

    @Override
    public final int getCount() {
        ViewPager2 viewPager2 = this.viewPager;
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        return adapter != null ? adapter.getItemCount() : 0;
    }
}
