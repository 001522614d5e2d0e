/*
 * Connects InvalidIdFragment to its inflated view: it assigns the bullet point field and puts a
 * click listener on the previous-step button that calls the fragment's onBackClicked.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idinvalid;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.BulletPoint;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvalidIdFragment_ViewBinding implements Unbinder {
  public InvalidIdFragment_ViewBinding(InvalidIdFragment fragment, View source) {
    // Throws if permit_bullet is missing or is not a BulletPoint.
    fragment.permitBullet = Utils.castView(Utils.findRequiredView(source, R.id.permit_bullet, "field 'permitBullet'"), R.id.permit_bullet, "field 'permitBullet'", BulletPoint.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "method 'onBackClicked'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not trigger two back navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onBackClicked();
      }
    });
  }

  /**
   * Detaches nothing, so the field and the click listener stay in place.
   */
  @Override
  public void unbind() {
  }
}
