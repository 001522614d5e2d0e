/*
 * Binds the title field of IgnoreAR24EmailsDialog and routes its button clicks to onClickButton
 * through a debounced listener; unbind releases nothing.
 */
package fr.mivaro.idn.ui.dialogs.bottom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IgnoreAR24EmailsDialog_ViewBinding implements Unbinder {
  public IgnoreAR24EmailsDialog_ViewBinding(IgnoreAR24EmailsDialog target, View source) {
    View view;
    // findRequiredView and castView throw IllegalStateException if the view is absent or is not a
    // TextView.
    target.titleView = Utils.castView(Utils.findRequiredView(source, 2131362681, "field 'titleView'"), 2131362681, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, 2131361949, "method 'onClickButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
