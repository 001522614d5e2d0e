/*
 * Connects the fragment's two buttons to its handlers: continue_button calls
 * onCreateIdentityClicked and later_button calls onLaterClicked.
 */
package fr.mivaro.idn.ui.pages.delete;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.mivaro.idn.R;

public class DeleteIdentityFragment_ViewBinding implements Unbinder {
  public DeleteIdentityFragment_ViewBinding(final DeleteIdentityFragment target, View source) {
    View view;
    // findRequiredView throws an IllegalStateException naming the method when the id is absent, so
    // a view without this button fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.continue_button, "method 'onCreateIdentityClicked'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been processed, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCreateIdentityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.later_button, "method 'onLaterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
