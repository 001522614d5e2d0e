/*
 * Looks up the cancel and confirm views of IdVerifNotAvailableInAllPostOfficesDialog and attaches
 * a debounced click listener to each.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IdVerifNotAvailableInAllPostOfficesDialog_ViewBinding implements Unbinder {
  public IdVerifNotAvailableInAllPostOfficesDialog_ViewBinding(
      IdVerifNotAvailableInAllPostOfficesDialog target, View source) {
    View view;
    // Each lookup throws IllegalStateException naming the quoted method if the view is absent.
    view = Utils.findRequiredView(source, 2131361963, "method 'onCancelButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131362020, "method 'onConfirmButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
  }

    /**
     * No target is stored, so there is nothing for unbind to release.
     */
    @Override
    public void unbind() {
    }
}
