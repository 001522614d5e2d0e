/*
 * Pages a ViewPager over views that are already its children: each page is the existing child at
 * that index, and removing a page leaves it attached.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public final class ChildViewPagerAdapter extends PagerAdapter {
    public final int pageCount;

    public ChildViewPagerAdapter(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {}

    @Override
    public final int getCount() {
        return pageCount;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // pageCount must not exceed the child count, since getChildAt returns null past the end.
        return viewGroup.getChildAt(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
