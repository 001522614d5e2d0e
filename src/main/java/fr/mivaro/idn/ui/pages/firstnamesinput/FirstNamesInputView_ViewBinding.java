/*
 * Binds a FirstNamesInputView: its listView field comes from the source view, and a click on the
 * view found by R.id.message calls onAddFirstNameButtonClicked.
 */
package fr.mivaro.idn.ui.pages.firstnamesinput;

import android.view.View;

import butterknife.Unbinder;

import com.galtador.idv.sdk.doc.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstNamesInputView_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public FirstNamesInputView_ViewBinding(FirstNamesInputView target, View source) {
    View view;
    target.listView = Utils.castView(Utils.findRequiredView(source, 2131362186, "field 'listView'"), 2131362186, "field 'listView'", FirstNamesInputListView.class);
    view = Utils.findRequiredView(source, R.id.message, "method 'onAddFirstNameButtonClicked'");

    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap gives a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAddFirstNameButtonClicked();
            }

    });
  }
}
