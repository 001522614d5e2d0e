package fr.mivaro.idn.ui.pages.signup.step3.postoffice.map;

import com.google.android.gms.maps.model.LatLng;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.IdentityApi2;
import unnamed.Event;
import unnamed.ModeRepository;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * Offices, search results, loading and the map location each go out on their own Event.
 */
public class PostOfficeMapViewModel extends BaseViewModel {
  public final Event<Response> loadingEvent = new Event<>();
  public final Event<List<PostOffice>> officesState = new Event<>();
  public final Event<Response> selectEvent = new Event<>();
  public final Event<LatLng> locationState = new Event<>();
  public IdentityApi2 service;
  public SignupFlowState session;
  public ModeRepository modeRepository;

  /** Loads every post office (GET officeList) and posts the list on loadingEvent; runs off the main thread. */
  public final void loadOffices() {
    try {
      loadingEvent.post(Response.success(modeRepository.getOfficeList()));
    } catch (Exception e) {
      loadingEvent.post(Response.failure(e));
    }
  }

  /**
   * Sorts the loaded offices by distance from the location and posts the 20 nearest on
   * officesState. Does nothing until loadOffices has succeeded.
   */
  @SuppressWarnings("unchecked")
  public final void sortOfficesAround(LatLng location) {
    Response loaded = loadingEvent.getValue();
    if (loaded == null || loaded.status != Response.Status.SUCCESS) {
      return;
    }
    // Copying lets the sort leave the response's own list untouched.
    ArrayList<PostOffice> sortedOffices = new ArrayList<>((List<PostOffice>) loaded.data);
    for (PostOffice office : sortedOffices) {
      office.computeDistance(location);
    }
    Collections.sort(sortedOffices);
    officesState.postValue(sortedOffices.size() > 20 ? new ArrayList<>(sortedOffices.subList(0, 20)) : sortedOffices);
  }

  /**
   * Posts on selectEvent the loaded offices whose name, address, postal code or city holds every
   * word of the query, case and accents aside.
   */
  @SuppressWarnings("unchecked")
  public final void searchOffices(String query) {
    Response loaded = loadingEvent.getValue();
    if (loaded == null || loaded.status != Response.Status.SUCCESS) {
      selectEvent.post(loaded);
      return;
    }
    String[] words = normalize(query).trim().split("\\s+");
    ArrayList<PostOffice> found = new ArrayList<>();
    for (PostOffice office : (List<PostOffice>) loaded.data) {
      String text = normalize(office.name + " " + office.address + " " + office.zipCode + " " + office.city);
      boolean all = true;
      for (String word : words) {
        all &= text.contains(word);
      }
      if (all) {
        found.add(office);
      }
    }
    selectEvent.post(Response.success(found));
  }

  private static String normalize(String text) {
    return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.FRENCH);
  }
}
