package fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.IdentityApi2;
import unnamed.Event;
import unnamed.FetchVerifModesTask;
import unnamed.ModeConfig;
import unnamed.ModeRepository;
import unnamed.NavigableActivity;
import unnamed.Response;
import unnamed.SelectVerifModeTask;
import unnamed.SignupFlowState;
import unnamed.VerificationMode;
import unnamed.VerificationType;

/**
 * Both requests run on plain threads, and their results are posted to these Events.
 */
public class IdVerifModeSelectionViewModel extends BaseViewModel {
  public final Event<Response> modesState = new Event<>();
  public final Event<Response> selectModeEvent = new Event<>();
  public final Event<Response> verifStateEvent = new Event<>();
  public final Event<Response> startEvent = new Event<>();
  public IdentityApi2 service;
  public ModeConfig modeConfig;
  public ModeRepository modeRepository;
  public SignupFlowState session;
  public VerificationMode verifMode;

  public final void fetchVerifModes() {
    // The loading state is posted before the thread starts, so observers see it before any result.
    startEvent.post(Response.loading());
    new Thread(new FetchVerifModesTask(13, this)).start();
  }

  /**
   * Loads the modes the user may choose into verifStateEvent; every run posts exactly one result.
   */
  public final void loadVerificationConfig() {
    try {
      verifStateEvent.post(Response.success(modeRepository.getVerificationModes()));
    } catch (Exception e) {
      verifStateEvent.post(Response.failure(e));
    }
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
   * A mode can be chosen unless the loaded config offers only the other kind: online (registered
   * e-mail, video) or face to face (post office, postman). Before the config is loaded, or when it
   * names no kind, every mode can be chosen.
   */
  public final boolean isAvailable(VerificationMode mode) {
    VerificationType type = modeConfig != null && modeConfig.config != null ? modeConfig.config.verificationType : null;
    if (type == null || type == VerificationType.ALL) {
      return true;
    }
    boolean online = mode == VerificationMode.VERIDFICATION_MODE_LRE || mode == VerificationMode.VERIFICATION_MODE_PVID;
    return online == (type == VerificationType.ONLINE);
  }

  /**
   * The step that follows the choice of the mode.
   */
  public final NavigableActivity.StepType getNextStep() {
    switch (verifMode) {
      case VERIDFICATION_MODE_LRE:
        return NavigableActivity.StepType.SIGNUP_STEP3_AR24_TOS;
      case VERIFICATION_MODE_POST_OFFICE:
        return NavigableActivity.StepType.SIGNUP_STEP3_POST_OFFICE_CONFIRMATION;
      case VERIFICATION_MODE_MEETING_POSTMAN:
        return NavigableActivity.StepType.POSTMAN_MEETING_INTRO;
      default:
        return NavigableActivity.StepType.SIGNUP_STEP2_PVID_ACTIVATION_CODE_CREATION;
    }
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
