/*
 * Holds three child views of a title layout, two generic views and a TitleTextView. The parent
 * passed to the constructor is not stored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.TitleTextView;

public final class TitleLayoutBinding {
   public final View firstView;
   public final View secondView;
   public final TitleTextView titleView;

   public TitleLayoutBinding(ViewGroup parent, View firstView, View secondView, TitleTextView titleView) {
      this.firstView = firstView;
      this.secondView = secondView;
      this.titleView = titleView;
   }

}
