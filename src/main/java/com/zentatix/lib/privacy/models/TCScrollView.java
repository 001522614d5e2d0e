/*
 * Tells a listener when a scroll brings the view within 7 pixels of the bottom of its last child.
 * For example, a child bottom of 1000, a height of 400 and a scrollY of 595 leave 5, so
 * onScrollEnd fires.
 */
package com.zentatix.lib.privacy.models;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollListener;

public class TCScrollView extends ScrollView {
    public ScrollListener scrollViewListener;

    public TCScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Needs at least one child and a listener set before scrolling starts; it fires on every
        // scroll change inside that zone, not just once.
        int childBottom = getChildAt(getChildCount() - 1).getBottom();
        int scrollViewHeight = getHeight();
        int totalScroll = getScrollY();
        if (childBottom - (scrollViewHeight + totalScroll) < 7) {
            scrollViewListener.onScrollEnd(this);
        }
    }
}
