package fr.mivaro.idn.entrypoints.deeplinks;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.ActivationManager;
import unnamed.ErrorEvent;
import unnamed.Event;

/**
 * The return from the video proofing provider: the backend is told the user journey succeeded
 * (POST .../proof/pvid/{uuid}/statusUserJourney), and the account read by the router gives the
 * proof's page.
 */
public final class PvidEntrypointViewModel extends BaseViewModel {
    /** The result of reporting the journey's status. */
    public final Event<ErrorEvent> state = new Event<>();
    /** The return from the provider's page opened in a custom tab. */
    public final Event<ErrorEvent> navigationEvent = new Event<>();
    public ActivationManager statusService;
}
