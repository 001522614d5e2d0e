/*
 * Holds the Ar24 terms page's tosEvent channel for Response results, plus IdentityApi2 and
 * ModeRepository handles; no methods.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.tos;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.IdentityApi2;
import unnamed.ModeRepository;
import unnamed.Event;
import unnamed.Response;

public class Ar24TosViewModel extends BaseViewModel {
  public final Event<Response> tosEvent = new Event<>();
  public IdentityApi2 service;
  public ModeRepository modeRepository;
}
