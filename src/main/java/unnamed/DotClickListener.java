/*
 * Click handler for one dot of a pager indicator that moves the pager to that dot's page when the
 * indicator allows dot clicks.
 */
package unnamed;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class DotClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        PagerDots indicator = this.dotsIndicator;
        if (indicator.getDotsClickable()) {
            PagerDots.DotsPagerAdapter pager = indicator.getPager();
            // With no pager the count stays 0, so a position of 0 or more fails the check below
            // and the click does nothing; position 2 with 3 pages selects page 2.
            int count = 0;
            if (pager != null) {
                count = pager.getCount();
            }
            int index = this.position;
            if (index < count) {
                PagerDots.DotsPagerAdapter pager2 = indicator.getPager();
                // Throws NullPointerException if the pager became null between the two getPager
                // calls.
                kotlin.jvm.internal.Intrinsics.checkNotNull(pager2);
                pager2.setCurrentItem(index);
            }
        }
    }

    public final DotsIndicator dotsIndicator;
    public final int position;

    public DotClickListener(DotsIndicator dotsIndicator, int position) {
        this.dotsIndicator = dotsIndicator;
        this.position = position;
    }
}
