package fr.mivaro.idn.ui.pages.signup.step3.postoffice.map;

import com.google.android.gms.maps.model.LatLng;

import fr.mivaro.idn.core.entities.PostOffice;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.List;

import unnamed.IdentityApi2;
import unnamed.Event;
import unnamed.MapHelper;
import unnamed.OfficeSlot;
import unnamed.Response;
import unnamed.SignupFlowState;

/**
 * Offices, slots, selection, loading and the map location each go out on their own Event.
 */
public class PostOfficeMapViewModel extends BaseViewModel {
  public final Event<Response> loadingEvent = new Event<>();
  public final Event<List<PostOffice>> officesState = new Event<>();
  public final Event<List<OfficeSlot>> slotsState = new Event<>();
  public final Event<Response> selectEvent = new Event<>();
  public final Event<LatLng> locationState = new Event<>();
  public IdentityApi2 service;
  public SignupFlowState session;
  public MapHelper mapHelper;
}
