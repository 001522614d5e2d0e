/*
 * Wires the click handlers of a dialog's buttons when ButterKnife binds it. For each of six view
 * ids, it looks the view up under the given root and attaches a DebouncingOnClickListener. No
 * field of the target is assigned and no reference is kept, so unbind has nothing to release.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DemoNavigationDialog_ViewBinding implements Unbinder {
  public DemoNavigationDialog_ViewBinding(DemoNavigationDialog target, View source) {
    View view;
    // findRequiredView throws an IllegalStateException naming the quoted method when the layout
    // has no view with this id, so the dialog's layout must contain all six views.
    view = Utils.findRequiredView(source, 2131361931, "method 'onClickButtonLot1'");
    // After one click, DebouncingOnClickListener drops further clicks on this or any other
    // debounced view until the main thread runs the re-enable step that the first click posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131361932, "method 'onClickButtonLot2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131361933, "method 'onClickButtonLot3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131361934, "method 'onClickButtonLot4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131361940, "method 'onClickButtonPostActivation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
    view = Utils.findRequiredView(source, 2131361944, "method 'onClickButtonSmsReauthent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        throw null;
      }
    });
  }

  @Override
  public void unbind() {
  }
}
