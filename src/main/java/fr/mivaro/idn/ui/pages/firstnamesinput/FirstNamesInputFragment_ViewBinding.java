package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the confirm button of the first names view to onValideClicked; the button is required in the layout.
 */
public class FirstNamesInputFragment_ViewBinding implements Unbinder {
  public FirstNamesInputFragment_ViewBinding(final FirstNamesInputFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onValideClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onValideClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
