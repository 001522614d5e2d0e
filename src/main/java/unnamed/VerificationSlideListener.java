/*
 * Page-change listener that logs an analytics touch event whenever a slide is selected. The event
 * is tagged with the provenance that matches the owning fragment's verification mode. Scroll
 * callbacks do nothing.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class VerificationSlideListener implements ViewPager.OnPageChangeListener {
   public final SlideFragment owner;

   @Override
   public final void onPageSelected(int position) {
      AnalyticsTracker.Provenance provenance;
      // Maps post office to BP, LRE to LRE, PVID to PVID and postman meeting to RDV; any other
      // mode logs nothing. The event is the same for every page, since position is not read.
      switch(owner.verificationMode) {
      case VERIFICATION_MODE_POST_OFFICE:
         provenance = AnalyticsTracker.Provenance.BP;
         AnalyticsTracker.trackTouchWithProvenance("slide_pi", "verification_des_informations", "cni", provenance);
         break;
      case VERIDFICATION_MODE_LRE:
         provenance = AnalyticsTracker.Provenance.LRE;
         AnalyticsTracker.trackTouchWithProvenance("slide_pi", "verification_des_informations", "cni", provenance);
         break;
      case VERIFICATION_MODE_PVID:
         provenance = AnalyticsTracker.Provenance.PVID;
         AnalyticsTracker.trackTouchWithProvenance("slide_pi", "verification_des_informations", "cni", provenance);
         break;
      case VERIFICATION_MODE_MEETING_POSTMAN:
         provenance = AnalyticsTracker.Provenance.RDV;
         AnalyticsTracker.trackTouchWithProvenance("slide_pi", "verification_des_informations", "cni", provenance);
         break;
      default:
         return;
      }

   }

   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
   }

   public VerificationSlideListener(SlideFragment owner) {
      this.owner = owner;
   }
}
