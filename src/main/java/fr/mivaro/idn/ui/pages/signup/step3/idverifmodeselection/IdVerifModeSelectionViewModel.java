package fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ApiService;
import unnamed.Event;
import unnamed.FetchVerifModesTask;
import unnamed.ModeConfig;
import unnamed.ModeRepository;
import unnamed.Response;
import unnamed.SelectVerifModeTask;
import unnamed.VerificationMode;

/**
 * Both requests run on plain threads, and their results are posted to these Events.
 */
public class IdVerifModeSelectionViewModel extends BaseViewModel {
  public final Event<Response> modesState = new Event<>();
  public final Event<Response> selectModeEvent = new Event<>();
  public final Event<Response> verifStateEvent = new Event<>();
  public final Event<Response> startEvent = new Event<>();
  public ApiService service;
  public ModeConfig modeConfig;
  public ModeRepository modeRepository;
  public VerificationMode verifMode;

  public final void fetchVerifModes() {
    // The loading state is posted before the thread starts, so observers see it before any result.
    startEvent.post(Response.loading());
    new Thread(new FetchVerifModesTask(13, this)).start();
  }

  /**
   * verifMode is set before the task starts so getModeCode and the task see the new choice.
   */
  public final void selectVerifMode(VerificationMode id) {
    this.verifMode = id;
    selectModeEvent.post(Response.loading());
    new Thread(new SelectVerifModeTask(11, this, id)).start();
  }

  /**
   * Any mode not listed, including one added later, maps to "pvid". A null verifMode throws on the
   * switch.
   */
  public final String getModeCode() {
    switch (verifMode) {
      case VERIDFICATION_MODE_LRE:
        return "lre";
      case VERIFICATION_MODE_POST_OFFICE:
        return "office";
      case VERIFICATION_MODE_MEETING_POSTMAN:
        return "rdv";
      default:
        return "pvid";
    }
  }
}
