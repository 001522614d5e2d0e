package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.DebouncedClickListener;
import butterknife.internal.Utils;

/**
 * Binds valider_button to onValideClicked; the button is required in the layout.
 */
public class FirstNamesInputFragment_ViewBinding implements Unbinder {
  public FirstNamesInputFragment_ViewBinding(final FirstNamesInputFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.valider_button, "method 'onValideClicked'");
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View clickedView) {
        target.onValideClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
