package fr.mivaro.idn.ui.pages.delete;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.DebouncedClickListener;
import unnamed.ViewUtils;

/**
 * Binds the two buttons of fragment_delete_identity to the fragment's handlers; both views are
 * required, so a layout lacking either id fails at bind time.
 */
public class DeleteIdentityFragment_ViewBinding implements Unbinder {
  public DeleteIdentityFragment_ViewBinding(final DeleteIdentityFragment target, View source) {
    View view;
    view = ViewUtils.findRequiredView(source, R.id.continue_button, "method 'onCreateIdentityClicked'");
    // Debouncing keeps a double tap from tracking and navigating twice.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onCreateIdentityClicked();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.later_button, "method 'onLaterClicked'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onLaterClicked();
      }
    });
  }

  /**
   * Nothing is held beyond the listeners, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
