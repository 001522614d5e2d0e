package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.core.errors.ActivationTokenNotAuthorizedError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.ui.pages.repairing.smsotp.intro.SmsOtpIntroViewModel;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.error.PvidErrorViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection.PvidPendingLinkViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

/**
 * Runs one of several small tasks on the payload, chosen by the kind.
 */
public final class ViewModelTask implements Runnable {

    /**
     * Selects the branch in run; any value outside 0 to 10 falls through to the default branch.
     */
    public final int kind;
    /**
     * Must be of the type that the chosen kind's branch casts it to, or run throws
     * ClassCastException.
     */
    public final Object payload;

    public ViewModelTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Every branch casts the payload first, so a kind and payload that do not match fail
        // before any work is done.
        switch (kind) {
            case 0: {
                ((com.google.android.exoplayer2.source.m) payload).a0 = true;
                break;
            }
            case 1: {
                com.google.android.exoplayer2.ui.b self = (com.google.android.exoplayer2.ui.b) payload;
                self.f(false);
                break;
            }
            case 2: {
                ((StateTarget) payload).setState(2);
                break;
            }
            case 3: {
                com.journeyapps.barcodescanner.b self = (com.journeyapps.barcodescanner.b) payload;
                // Result code 0 together with TIMEOUT set to true tells the caller that the scan
                // ended by timing out rather than with a scanned value.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                self.a.setResult(0, intent);
                self.a();
                break;
            }
            case 4: {
                SwitchPresenter self = (SwitchPresenter) payload;
                self.refresh();
                break;
            }
            case 5: {
                AuthResultHandler self = (AuthResultHandler) payload;
                Fragment fragment = self.fragment;
                BaseViewModel viewModel = self.viewModel;
                try {
                    // Queues a UI update on the main thread before execute runs on the current
                    // thread. requireActivity throws if the fragment is not attached.
                    fragment.requireActivity().runOnUiThread(new SwitchRunnable(5, self));
                    viewModel.execute();
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    fragment.requireActivity().runOnUiThread(new DispatchRunnable(10, self));
                    // A null message, or any message other than "LTA-01", also gets the error
                    // runnable; "LTA-01" gets only the dispatch runnable.
                    if (e.message == null || !e.message.equals("LTA-01")) {
                        fragment.requireActivity().runOnUiThread(new ErrorRunnable(1, self, e));
                    }
                } finally {
                    // Runs whether execute returned or threw, including exceptions not caught
                    // here, so the pending job is always cancelled.
                    viewModel.services.client.pending.job.cancel(null, 1);
                }
                break;
            }
            case 6: {
                SmsOtpIntroViewModel self = (SmsOtpIntroViewModel) payload;
                LiveEvent<Response> introState = self.introState;
                try {
                    // Declares the checked errors that the call below may raise.
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (fr.mivaro.idn.core.errors.UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // Each catch below turns one error type into its own Response on introState,
                    // so observers can tell the failures apart.
                    self.repository.requestOtp();
                    // Posted only when requestOtp returned without throwing.
                    introState.postValue(Response.success());
                } catch (ClientUpdateRequiredError e) {
                    introState.postValue(Response.clientUpdateRequired());
                } catch (MaintenanceError e) {
                    introState.postValue(new Response(e));
                } catch (NoInternetError e) {
                    introState.postValue(Response.noInternet());
                } catch (SessionExpiredError e) {
                    introState.postValue(Response.sessionExpired());
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    introState.postValue(new Response(e));
                } catch (AppUpdateRequiredError e) {
                    introState.postValue(Response.appUpdateRequired());
                }
                break;
            }
            case 7: {
                EmailVerifViewModel self = (EmailVerifViewModel) payload;
                // Starts a fresh thread on every run and keeps no reference to it, so nothing here
                // can join or interrupt it.
                new Thread(new WorkerRunnable(11, self)).start();
                break;
            }
            case 8: {
                PvidErrorViewModel self = (PvidErrorViewModel) payload;
                LiveEvent<Response> errorEvent = self.errorEvent;
                try {
                    // Declares the checked errors that the call below may raise.
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // Reads seresId from session.pvid, which must be non-null here. The status is
                    // always sent as "failed_or_aborted".
                    ActivationDetails details = self.pvidService.reportStatus(self.session.pvid.seresId, "failed_or_aborted");
                    errorEvent.postValue(Response.success(details));
                } catch (ClientUpdateRequiredError e) {
                    errorEvent.postValue(Response.clientUpdateRequired());
                } catch (MaintenanceError e) {
                    errorEvent.postValue(new Response(e));
                } catch (NoInternetError e) {
                    errorEvent.postValue(Response.noInternet());
                } catch (SessionExpiredError e) {
                    errorEvent.postValue(Response.sessionExpired());
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    errorEvent.postValue(new Response(e));
                } catch (AppUpdateRequiredError e) {
                    errorEvent.postValue(Response.appUpdateRequired());
                } catch (ActivationTokenNotAuthorizedError e) {
                    // Code 16 is the Response posted when the activation token is not authorized.
                    errorEvent.postValue(new Response(16));
                }
                break;
            }
            case 9: {
                PvidPendingLinkViewModel self = (PvidPendingLinkViewModel) payload;
                LiveEvent<Response> linkEvent = self.linkEvent;
                try {
                    // Declares the checked errors that the call below may raise.
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    final ActivationResult result = self.pvidRepository.fetchActivationResult(self.session.pvid.seresId);
                    // Stored in the session before the event is posted, so observers reacting to
                    // linkEvent already find the result in the session.
                    self.session.activationResult = result;
                    linkEvent.postValue(Response.success(result));
                } catch (ClientUpdateRequiredError e) {
                    linkEvent.postValue(Response.clientUpdateRequired());
                } catch (MaintenanceError e) {
                    linkEvent.postValue(new Response(e));
                } catch (NoInternetError e) {
                    linkEvent.postValue(Response.noInternet());
                } catch (SessionExpiredError e) {
                    linkEvent.postValue(Response.sessionExpired());
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    linkEvent.postValue(new Response(e));
                } catch (AppUpdateRequiredError e) {
                    linkEvent.postValue(Response.appUpdateRequired());
                } catch (ActivationTokenNotAuthorizedError e) {
                    // Same mapping as the PVID error branch: an unauthorized token posts code 16.
                    linkEvent.postValue(new Response(16));
                }
                break;
            }
            case 10: {
                IdVerifModeSelectionViewModel self = (IdVerifModeSelectionViewModel) payload;
                LiveEvent<Response> verifStateEvent = self.verifStateEvent;
                try {
                    // Declares the checked errors that the call below may raise.
                    if (false) {
                        throw (ClientUpdateRequiredError) null;
                    }
                    if (false) {
                        throw (MaintenanceError) null;
                    }
                    if (false) {
                        throw (NoInternetError) null;
                    }
                    if (false) {
                        throw (SessionExpiredError) null;
                    }
                    if (false) {
                        throw (fr.mivaro.idn.core.errors.UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // On success the config is wrapped as the Response. Every failure posts an
                    // error Response instead, so verifStateEvent always receives exactly one value
                    // per run.
                    final VerificationConfig config = self.service.getVerificationConfig();
                    verifStateEvent.postValue(Response.success(config));
                } catch (ClientUpdateRequiredError e) {
                    verifStateEvent.postValue(Response.clientUpdateRequired());
                } catch (MaintenanceError e) {
                    verifStateEvent.postValue(new Response(e));
                } catch (NoInternetError e) {
                    verifStateEvent.postValue(Response.noInternet());
                } catch (SessionExpiredError e) {
                    verifStateEvent.postValue(Response.sessionExpired());
                } catch (fr.mivaro.idn.core.errors.UnknownError e) {
                    verifStateEvent.postValue(new Response(e));
                } catch (AppUpdateRequiredError e) {
                    verifStateEvent.postValue(Response.appUpdateRequired());
                }
                break;
            }
            default: {
                ((PostOfficeSearchView) payload).bottomSheet.D(6);
                break;
            }
        }
    }
}
