package fr.mivaro.idn.ui.pages.signup.step3.ar24.tos;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ApiService;
import unnamed.Event;
import unnamed.Response;

/**
 * Terms-of-service results are published through tosEvent.
 */
public class Ar24TosViewModel extends BaseViewModel {
  public final Event<Response> tosEvent = new Event<>();
  public ApiService service;
}
