/*
 * When an animation ends, makes the switch button's animated view invisible (4 is View.INVISIBLE);
 * the view keeps its layout space.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import fr.mivaro.idn.ui.components.SwitchButtonThreeState;

public final class HideOnEndListener extends AnimatorListenerAdapter {
   public final SwitchButtonThreeState switchButton;

   @Override
   public final void onAnimationEnd(Animator animation) {
      this.switchButton.binding.animatedView.setVisibility(4);
   }

   public HideOnEndListener(SwitchButtonThreeState switchButton) {
      this.switchButton = switchButton;
   }
}
