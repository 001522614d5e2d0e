/*
 * Assigns transition names pairwise. For each index below count, the view at that index in the
 * first list gets the name at the same index in the first name list, and likewise for the second
 * lists. All four lists must hold at least count elements, or get throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Sets transition names on two lists of views, one name per view.
 */
public final class TransitionNameSwapper implements Runnable {

public final int count;
public final ArrayList firstViews;
public final ArrayList firstNames;
public final ArrayList secondViews;
public final ArrayList secondNames;

  @Override
  public final void run() {
  // Elements come from raw lists and are cast, so a non-View or non-String entry fails with
  // ClassCastException.
  for (int i = 0; i < count; i++) {
    final View view = (View) firstViews.get(i);
    final String str = (String) firstNames.get(i);
    WeakHashMap<View, ViewPropertyAnimation> viewAnimators = ViewCompat.viewAnimators;
    ViewCompat.TransitionHelper.setTransitionName(view, str);

    final View view2 = (View) secondViews.get(i);
    ViewCompat.TransitionHelper.setTransitionName(view2, (String) secondNames.get(i));
  }
}
  public TransitionNameSwapper(int count, ArrayList firstViews, ArrayList firstNames, ArrayList secondViews, ArrayList secondNames) {
    super();
    this.count = count;
    this.firstViews = firstViews;
    this.firstNames = firstNames;
    this.secondViews = secondViews;
    this.secondNames = secondNames;
  }
}
