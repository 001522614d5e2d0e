package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import unnamed.Address;
import unnamed.AddressEntry;
import unnamed.AnalyticsTracker;
import unnamed.HeaderFragment;
import unnamed.ModesObserver;
import unnamed.NavigableActivity;
import unnamed.ProgressStep;
import unnamed.ProofState;
import unnamed.Response;

/**
 * Searches the address where the postman will come: suggestions are looked up from three typed
 * characters on, and the chosen one opens the address form.
 */
public class PostmanMeetingAddressSearchFragment extends HeaderFragment implements PostmanMeetingAddressSearchView.SearchListener {

    /** Shorter texts are not looked up; the view shows its hint instead. */
    public static final int MIN_QUERY_LENGTH = 3;

    public PostmanMeetingAddressSearchView searchView;
    public PostmanMeetingAddressSearchViewModel viewModel;

    @Override
    public int getProgress() {
        return ProgressStep.STEP3_POSTMAN_MEETING_ADDRESS_SEARCH.getProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        searchView = new PostmanMeetingAddressSearchView(requireContext());
        return searchView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsTracker.trackViewWithProvenance("saisie_adresse", "passage_facteur", AnalyticsTracker.Provenance.RDV);
        viewModel = new ViewModelProvider(this).get(PostmanMeetingAddressSearchViewModel.class);
        searchView.setListener(this);
        viewModel.searchEvent.observe(getViewLifecycleOwner(), this::onSearchResult);
    }

    @Override
    public void onSearchTextChanged(String text) {
        if (text.trim().length() >= MIN_QUERY_LENGTH) {
            viewModel.search(text.trim());
        } else {
            searchView.setSearchResults(new ArrayList<>());
        }
    }

    @SuppressWarnings("unchecked")
    public void onSearchResult(Response response) {
        if (response == null || response.status == Response.Status.LOADING) {
            return;
        }
        if (response.status == Response.Status.SUCCESS) {
            List<AddressEntry> results = (List<AddressEntry>) response.data;
            searchView.setSearchResults(results != null ? results : new ArrayList<>());
        } else {
            ModesObserver.showError(this, response);
        }
    }

    /** A fresh meeting replaces any earlier one, so only the newly chosen address is kept. */
    @Override
    public void onAddressSelected(AddressEntry entry) {
        AnalyticsTracker.trackTouchWithChapters("choix_adresse_facteur", "mode_de_verification", "mode_facteur");
        Address address = new Address();
        address.address = entry.address;
        address.zipCode = entry.zipCode;
        address.city = entry.city;
        ProofState meeting = new ProofState();
        meeting.address = address;
        viewModel.session.postmanMeeting = meeting;
        navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_FORM, true);
    }
}
