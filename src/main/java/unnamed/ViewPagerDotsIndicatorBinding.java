package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of the pager dots: the two indicators bound to one pager. */
public final class ViewPagerDotsIndicatorBinding {
    public final ConstraintLayout root;
    public final View firstIndicator;
    public final View secondIndicator;

    public ViewPagerDotsIndicatorBinding(ConstraintLayout root, View firstIndicator, View secondIndicator, int variant) {
        this.root = root;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
    }

    public View getRoot() {
        return root;
    }
}
