/*
 * Sets listView and textInput on a CountryCodeSelectionView from the source view, using the ids of
 * its @BindView annotations. A missing id, or a view of another class, makes the lookup throw
 * IllegalStateException.
 */
package fr.mivaro.idn.ui.pages.countrycodeselection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class CountryCodeSelectionView_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public CountryCodeSelectionView_ViewBinding(CountryCodeSelectionView target, View source) {
    target.listView = Utils.castView(Utils.findRequiredView(source, 2131362320, "field 'listView'"), 2131362320, "field 'listView'", RecyclerView.class);
    target.textInput = Utils.castView(Utils.findRequiredView(source, 2131362663, "field 'textInput'"), 2131362663, "field 'textInput'", TextInput.class);
  }
}
