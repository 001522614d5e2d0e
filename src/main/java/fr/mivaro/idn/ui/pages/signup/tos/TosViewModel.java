package fr.mivaro.idn.ui.pages.signup.tos;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ApiService;
import unnamed.Event;
import unnamed.Response;

/**
 * Terms-of-service results are published through tosEvent.
 */
public class TosViewModel extends BaseViewModel {
  public final Event<Response> tosEvent = new Event<>();
  public ApiService service;
}
