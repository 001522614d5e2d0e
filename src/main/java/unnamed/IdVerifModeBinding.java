/*
 * Holds a container view and four mode-card views as fields, so callers reach them directly
 * instead of searching the hierarchy. Both constructors fill the same five fields from differently
 * ordered arguments.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.IdVerifModeCard;

public final class IdVerifModeBinding {
  public final View container;
  public final View secondModeCard;
  public final StyleableBase thirdModeCard;
  public final View fourthModeCard;
  public final View firstModeCard;

  /**
   * The ViewGroup and trailing int arguments are not stored; only the five views are kept.
   */
  public IdVerifModeBinding(ViewGroup viewGroup, View firstModeCard, View secondModeCard, StyleableBase thirdModeCard, View fourthModeCard, View container, int unused) {
    this.firstModeCard = firstModeCard;
    this.secondModeCard = secondModeCard;
    this.thirdModeCard = thirdModeCard;
    this.fourthModeCard = fourthModeCard;
    this.container = container;
  }

  
  /**
   * rootView is not kept; here container comes fourth, while the cards keep first, second, third,
   * fourth order.
   */
  public IdVerifModeBinding(ConstraintLayout rootView, IdVerifModeCard firstModeCard, IdVerifModeCard secondModeCard, LinearLayout container, IdVerifModeCard thirdModeCard, IdVerifModeCard fourthModeCard) {
    this.firstModeCard = firstModeCard;
    this.secondModeCard = secondModeCard;
    this.container = container;
    this.thirdModeCard = thirdModeCard;
    this.fourthModeCard = fourthModeCard;
  }
}
