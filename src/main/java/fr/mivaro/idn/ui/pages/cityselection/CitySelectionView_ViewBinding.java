/*
 * Assigns the four view fields of a CitySelectionView from the source view, with one lookup per
 * field by the same ids as the @BindView annotations.
 */
package fr.mivaro.idn.ui.pages.cityselection;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import fr.mivaro.idn.ui.components.input.TextInput;

import butterknife.internal.Utils;

public class CitySelectionView_ViewBinding implements Unbinder {
  @Override
  public void unbind() {
  }

  public CitySelectionView_ViewBinding(CitySelectionView target, View source) {
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // source. castView throws the same kind of exception when the view found is not of the given
    // class.
    target.textInput = Utils.castView(Utils.findRequiredView(source, 2131362663, "field 'textInput'"), 2131362663, "field 'textInput'", TextInput.class);
    target.progressBar = Utils.castView(Utils.findRequiredView(source, 2131362471, "field 'progressBar'"), 2131362471, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, 2131362486, "field 'recyclerView'"), 2131362486, "field 'recyclerView'", RecyclerView.class);
    target.editText = Utils.castView(Utils.findRequiredView(source, 2131362105, "field 'editText'"), 2131362105, "field 'editText'", EditText.class);
  }
}
