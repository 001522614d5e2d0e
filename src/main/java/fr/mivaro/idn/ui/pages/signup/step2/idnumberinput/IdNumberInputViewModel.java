/*
 * Gives the ID-number page an idTypeState channel, the service and session collaborators, and a
 * mapping from DocumentType to the name the API expects. The getters refuse to return an
 * unassigned collaborator, so the fields must be set before first use.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idnumberinput;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import kotlin.NoWhenBranchMatchedException;

import unnamed.IdentityApi2;
import unnamed.DocumentType;
import unnamed.Event;
import unnamed.LoadingState;
import unnamed.SignupFlowState;

public final class IdNumberInputViewModel extends BaseViewModel {
  public final Event<LoadingState> idTypeState = new Event<>();
  public IdentityApi2 service;
  public SignupFlowState session;

  /**
   * API names differ from some constants: PASSEPORT maps to "PASSPORT" and RESIDENCE_PERMIT to
   * "RESIDENT_PERMIT". A null argument throws NullPointerException at the switch.
   */
  public static String idTypeToApiName(DocumentType documentType) {
    switch (documentType) {
      case ID_CARD:
        return "ID_CARD";
      case PASSEPORT:
        return "PASSPORT";
      case RESIDENCE_PERMIT:
        return "RESIDENT_PERMIT";
    }
    // Reached only for a constant that none of the cases cover.
    throw new NoWhenBranchMatchedException();
  }

  /**
   * Throws instead of returning null if service was never assigned, so injection must happen
   * before the first read.
   */
  public final IdentityApi2 getService() {
    IdentityApi2 service = this.service;
    if (service == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
      throw null;
    }
    return service;
  }

  public final SignupFlowState getSession() {
    SignupFlowState session = this.session;
    if (session == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("session");
      throw null;
    }
    return session;
  }

  public enum IdNumberInputMode {
    EDIT_NUMBER,
    CHANGE_TYPE
  }
}
