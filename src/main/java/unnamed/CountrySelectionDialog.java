package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.pages.countryselection.CountrySelectionViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Lets the user pick a country of the backend's list, searched by what is typed in a field labelled
 * like the screen's country field. The pick goes to the listener, then the dialog closes.
 */
public final class CountrySelectionDialog extends BaseDialogFragment {
    private static final String ARG_TEXT_INPUT_LABEL = "ARG_TEXT_INPUT_LABEL";

    public final DialogListener<? super Country, ?> listener;
    public CountrySelectionViewModel viewModel;
    private final List<Country> countries = new ArrayList<>();
    // One search at a time, in the order typed, so the last answer shown is the last search's.
    private final ExecutorService searches = Executors.newSingleThreadExecutor();
    private ArrayAdapter<String> adapter;
    private View progress;
    private View error;

    public CountrySelectionDialog() {
        this.listener = null;
    }

    public CountrySelectionDialog(String textInputLabel, DialogListener<? super Country, ?> listener) {
        this.listener = listener;
        Bundle args = new Bundle();
        args.putString(ARG_TEXT_INPUT_LABEL, textInputLabel);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.country_selection_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = view.findViewById(R.id.country_progress);
        error = view.findViewById(R.id.country_error);
        EditText search = view.findViewById(R.id.country_search);
        search.setHint(requireArguments().getString(ARG_TEXT_INPUT_LABEL));
        ListView list = view.findViewById(R.id.country_list);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, item, position, id) -> {
            if (listener != null) {
                listener.invoke(countries.get(position));
            }
            dismiss();
        });
        viewModel = new ViewModelFactory(requireActivity()).get(CountrySelectionViewModel.class);
        viewModel.countries.observe(getViewLifecycleOwner(), this::showCountries);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                load(s.toString().trim());
            }
        });
        load("");
    }

    /** Asks the backend for the countries matching the label (all of them for an empty one). */
    private void load(String label) {
        progress.setVisibility(View.VISIBLE);
        CountrySelectionViewModel model = viewModel;
        searches.execute(() -> {
            Response<List<Country>> response;
            try {
                List<Country> found = new ArrayList<>();
                for (SearchResult result : model.countryUseCase.getCountries(label)) {
                    Country country = new Country();
                    country.uuid = result.uuid;
                    country.label = result.label;
                    country.codeiso3 = result.code;
                    found.add(country);
                }
                response = Response.success(found);
            } catch (Exception e) {
                response = Response.failure(e);
            }
            model.countries.post(response);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searches.shutdown();
    }

    private void showCountries(Response response) {
        progress.setVisibility(View.GONE);
        boolean failed = response.status != Response.Status.SUCCESS;
        error.setVisibility(failed ? View.VISIBLE : View.GONE);
        if (failed) {
            return;
        }
        countries.clear();
        countries.addAll((List<Country>) response.data);
        adapter.clear();
        for (Country country : countries) {
            adapter.add(country.label);
        }
    }
}
