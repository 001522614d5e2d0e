/*
 * Sets textInput, progressBar and recyclerView on a CountrySelectionView from the source view, by
 * the same ids as its @BindView annotations.
 */
package fr.mivaro.idn.ui.pages.countryselection;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class CountrySelectionView_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public CountrySelectionView_ViewBinding(CountrySelectionView target, View source) {
    // Each lookup throws IllegalStateException, with the quoted field name in its message, if the
    // id is missing or the view found is of another class.
    target.textInput = Utils.castView(Utils.findRequiredView(source, 2131362663, "field 'textInput'"), 2131362663, "field 'textInput'", TextInput.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, 2131362471, "field 'progressBar'"), 2131362471, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, 2131362486, "field 'recyclerView'"), 2131362486, "field 'recyclerView'", RecyclerView.class);
  }
}
