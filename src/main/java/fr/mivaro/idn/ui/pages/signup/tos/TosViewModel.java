/*
 * Accepts the sign-up terms through SignupRepository and turns the outcome into one Response on
 * tosEvent: success, or a dedicated response for each handled error type.
 */
package fr.mivaro.idn.ui.pages.signup.tos;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.SignupRepository;
import unnamed.Event;
import unnamed.Response;

public class TosViewModel extends BaseViewModel {
  public final Event<Response> tosEvent = new Event<>();
  /**
   * Must be assigned before accept runs; if it is null, the NullPointerException matches none of
   * the catches and propagates.
   */
  public SignupRepository service;

  /**
   * Accepts the terms; each failure becomes a specific response posted on tosEvent, so observers
   * get exactly one event per call.
   */
  public final void accept() {
    try {
      service.acceptTerms();
      // Posted only after acceptTerms has returned without throwing.
      tosEvent.post(Response.success());
    } catch (ClientUpdateRequiredError e) {
      tosEvent.post(Response.clientUpdateRequired());
    } catch (MaintenanceError | UnknownError e) {
      tosEvent.post(Response.error(e));
    } catch (NoInternetError e) {
      tosEvent.post(Response.noInternet());
    } catch (SessionExpiredError e) {
      tosEvent.post(Response.sessionExpired());
    } catch (AppUpdateRequiredError e) {
      tosEvent.post(Response.appUpdateRequired());
    }
  }
}
