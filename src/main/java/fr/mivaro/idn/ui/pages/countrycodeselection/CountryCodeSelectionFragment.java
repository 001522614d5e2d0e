package fr.mivaro.idn.ui.pages.countrycodeselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountryCode;
import unnamed.CountryCodes;

/**
 * The country calling code picker: the selected country on top, then every country, filtered by
 * the search field. The chosen country is handed back as a fragment result.
 */
public class CountryCodeSelectionFragment extends Fragment {

    public CountryCodeSelectionView view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = new CountryCodeSelectionView(requireContext());
        CountryCode selected = null;
        if (getArguments() != null) {
            selected = (CountryCode) getArguments().getSerializable(CountryCodeSelectionKeys.SELECTED_COUNTRY_CODE);
        }
        List<CountryCode> all = new ArrayList<CountryCode>(CountryCodes.COUNTRY_CODES);
        List<CountryCode> shown = new ArrayList<CountryCode>();
        shown.add(selected != null ? selected : all.get(0));
        shown.addAll(all);
        view.adapter.filteredCountries = all;
        view.adapter.allCountries = shown;
        view.adapter.countries = shown;
        view.setListItemOnClickListener(countryCode -> {
            Bundle result = new Bundle();
            result.putSerializable(CountryCodeSelectionKeys.SELECTED_COUNTRY_CODE, countryCode);
            getParentFragmentManager().setFragmentResult(CountryCodeSelectionKeys.RESULT_KEY, result);
            getParentFragmentManager().popBackStack();
        });
        return view;
    }
}
