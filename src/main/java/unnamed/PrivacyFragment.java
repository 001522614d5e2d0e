/*
 * Fragment showing a privacy screen from a fixed layout, with a button that pops the back stack.
 * Once the view exists, it records a privacy_policy event through the host privacy centre's
 * manager, but only if tracking is enabled.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.zentatix.lib.privacy.TCPrivacyCenter;

public class PrivacyFragment extends Fragment {
   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      ((Button)this.getView().findViewById(2131361902)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // Enqueues a pop of the top back-stack entry.
            PrivacyFragment.this.getParentFragmentManager().popBackStack();
         }
      });
      // Assumes the host activity is a TCPrivacyCenter; any other host throws ClassCastException.
      TCPrivacyCenter privacyCenter = (TCPrivacyCenter)this.getActivity();
      if (privacyCenter.privacyManager.isTrackingEnabled()) {
         privacyCenter.privacyManager.trackEvent("V", "privacy_policy");
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
      return inflater.inflate(2131558737, group, false);
   }
}
