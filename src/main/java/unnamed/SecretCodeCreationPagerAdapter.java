package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/** Pages over the views the pager already holds, one page per child. */
public final class SecretCodeCreationPagerAdapter extends PagerAdapter {
    public final int count;

    public SecretCodeCreationPagerAdapter(int count) {
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return container.getChildAt(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The pages stay in the pager.
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
