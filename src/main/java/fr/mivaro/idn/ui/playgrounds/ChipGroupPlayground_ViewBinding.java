/*
 * Ties the chip group screen to its layout: the constructor stores the chip group in the target's
 * field and sends clicks on two buttons to the target's handlers. Every view must exist in the
 * root view passed in, or the constructor throws before the target is fully wired.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.ChipGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChipGroupPlayground_ViewBinding implements Unbinder {
  public ChipGroupPlayground_ViewBinding(ChipGroupPlayground target, View source) {
    target.chipGroup = Utils.castView(Utils.findRequiredView(source, R.id.chip_group, "field 'chipGroup'"), R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    // The debouncing listener drops quick repeat taps, so a burst of taps reaches the handler
    // once; the anonymous class keeps a reference to the target for as long as the button holds
    // the listener.
    Utils.findRequiredView(source, R.id.add_random_first_name, "method 'onAddRandomFirstNameButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAddRandomFirstNameButtonClicked();
      }
    });
    Utils.findRequiredView(source, R.id.chip_group_get_values, "method 'onChipGroupGetValuesButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onChipGroupGetValuesButtonClicked();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
