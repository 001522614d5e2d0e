/*
 * Shows a first-names input seeded with two names and lets the user clear it or fill it with
 * random picks from a fixed list. onCreate registers the picker launcher with a contract and a
 * callback that both hold this fragment, before any view exists. onViewCreated then binds the
 * views and installs the input's click listener, so firstNamesInput is null until the view has
 * been created. The two button handlers only replace the names shown in the input.
 */
package fr.mivaro.idn.ui.playgrounds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.input.FirstNamesInput;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.FirstNamesInputClickListener;
import unnamed.FirstNamesPickerCallback;
import unnamed.FirstNamesPickerContract;
import unnamed.RandomHelper;
import unnamed.ResultLauncher;

public class FirstNamesInputPlaygroundFragment extends BaseFragment {

  @BindView(R.id.first_names)
  public FirstNamesInput firstNamesInput;

  /**
   * Set once in onCreate and public, so code holding this fragment can reach it.
   */
  public ResultLauncher<String[]> firstNamesPickerLauncher;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FirstNamesPickerCallback callback = new FirstNamesPickerCallback(this);
    FirstNamesPickerContract contract = new FirstNamesPickerContract(this);
    // Registration happens here rather than on click so the launcher exists before the fragment is
    // started.
    firstNamesPickerLauncher = registerForActivityResult(contract, callback);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_playground_first_names_input, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding must come before the next two calls, which dereference the bound firstNamesInput.
    ButterKnife.bind(this, view);
    firstNamesInput.setOnClickListener(new FirstNamesInputClickListener(this));
    firstNamesInput.setFirstNames(new String[]{"Jean-Louis", "L\u00e9o"});
  }

  @OnClick(fr.mivaro.idn.R.id.empty_button)
  public void onEmptyButtonClicked() {
    // A zero-length array, not null, is passed so the input is handed a valid but empty list.
    firstNamesInput.setFirstNames(new String[0]);
  }

  @OnClick(fr.mivaro.idn.R.id.random_first_names_button)
  public void onRandomFirstNamesButtonClicked() {
    // Random count of names, each picked at random (duplicates allowed)
    int count = RandomHelper.nextInt(0, sampleFirstNames.length);
    ArrayList<String> firstNames = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      // Subtracting one turns a value drawn from one upward into an array index from zero upward.
      firstNames.add(sampleFirstNames[RandomHelper.nextInt(1, sampleFirstNames.length) - 1]);
    }
    // toArray with a zero-length array returns a new array sized to the list, so a count of zero
    // yields an empty array, as in onEmptyButtonClicked.
    firstNamesInput.setFirstNames(firstNames.toArray(new String[0]));
  }

  /**
   * Pool of seven names for the random button; its length also bounds how many names are drawn.
   */
  public static final String[] sampleFirstNames = {
    "Ryan", "Jonathan", "Wanda", "Bella", "Christopher", "Jack", "Fiona"
  };

}
