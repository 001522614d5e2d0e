/*
 * Ties the first-names fragment to its view: the constructor stores the first-names input in the
 * target's field and routes the empty and random buttons to the target's handlers. A view missing
 * from the root view makes the constructor throw, naming the field or method that needed it.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.view.View;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstNamesInputPlaygroundFragment_ViewBinding implements Unbinder {
  public FirstNamesInputPlaygroundFragment_ViewBinding(FirstNamesInputPlaygroundFragment target, View source) {
    target.firstNamesInput = Utils.castView(Utils.findRequiredView(source, R.id.first_names, "field 'firstNamesInput'"), R.id.first_names, "field 'firstNamesInput'", FirstNamesInput.class);
    // Each debouncing listener drops rapid repeat taps and forwards the click to the target
    // without the view.
    Utils.findRequiredView(source, R.id.empty_button, "method 'onEmptyButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEmptyButtonClicked();
      }
    });
    Utils.findRequiredView(source, R.id.random_first_names_button, "method 'onRandomFirstNamesButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRandomFirstNamesButtonClicked();
      }
    });
  }

    @Override
    public void unbind() {
    }
}
