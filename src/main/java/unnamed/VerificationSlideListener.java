package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Sends an analytics touch event each time a new page of the identity slides is selected.
 */
public final class VerificationSlideListener implements ViewPager.i {
   public final SlideFragment owner;

   @Override
   public final void c(int position) {
      VerificationModel model = owner.verificationModel;
      model.getClass();
      AnalyticsTracker.Provenance provenance;
      // The provenance comes from the verification mode; any mode not listed sends no event.
      switch(model.verificationMode) {
      case VERIFICATION_MODE_POST_OFFICE:
         provenance = AnalyticsTracker.Provenance.BP;
         AnalyticsTracker.trackTouchWithProvenance("slide_pi", "verification_des_informations", "cni", provenance);
         break;
      // The constant is spelled VERIDFICATION in the enum and is used as is.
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
   public final void a() {
   }

   @Override
   public final void b(float offset, int offsetPixels) {
   }

   public VerificationSlideListener(SlideFragment owner) {
      this.owner = owner;
   }
}
