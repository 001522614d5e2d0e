package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages a pager (help, secret code creation, onboarding) through the page views already inflated inside it:
 * page n is the pager's n-th child, so nothing is created or destroyed.
 */
public class HelpPagerAdapter extends PagerAdapter {
    public final int pageCount;

    public HelpPagerAdapter(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.getChildAt(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The pages belong to the layout and stay in the pager.
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
