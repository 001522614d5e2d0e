package unnamed;

import androidx.appcompat.widget.Toolbar;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step3.BaseIdVerifModeConfirmationViewModel;

/**
 * One Runnable class for several posted actions. The type selects the action, and the target must
 * be the class that branch casts to, or run throws ClassCastException.
 */
public final class SwitchRunnable implements Runnable {

    public final int type;
    public final Object target;

    @Override
    public final void run() {
        int t = type;
        Object targ = this.target;

        switch (t) {
            case 0: {
                StateHelper.refresh((StateHelper) targ);
                return;
            }
            case 1: {
                ((Toolbar) targ).showOverflowMenu();
                return;
            }
            case 2: {
                URLRequestTask host = (URLRequestTask) targ;
                RequestListener.RequestInfo info = host.createRequestInfo();
                // The request is started before the launcher is launched.
                host.startRequest(info, 1028, new RequestCallback(info, 1));

                host.launcher.launch();

                return;
            }
            case 3: {
                // zxing's camera preview after a display rotation (its rotation callback's post):
                // an active preview restarts so that the camera follows the new orientation. The
                // library's rotationChanged is private; an open camera instance, pause and resume are its public parts.
                com.journeyapps.barcodescanner.CameraPreview preview = (com.journeyapps.barcodescanner.CameraPreview) targ;
                if (preview.getCameraInstance() != null) {
                    preview.pause();
                    preview.resume();
                }
                return;
            }
            case 4: {
                // The dots indicator redraws its dots once attached (dotsindicator's own post).
                com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator dotsIndicator = (com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator) targ;
                dotsIndicator.refreshDots();
                return;
            }
            case 5: {
                // The loader shows while the answer to the request is sent; it goes on failure.
                ((AuthResultHandler) targ).fragment.showLoading();
                return;
            }
            case 6: {
                // Moves focus to the hidden input so that typed digits go to the code field.
                HiddenCodeInput codeInput = (HiddenCodeInput) ((MobileNumberVerifCodeFragment) targ).codeView.binding.codeInput;
                codeInput.requestFocus();
                return;
            }

            case 7: {
                // A click on the checkbox's subtitle reaches its row 100 ms later, which toggles it.
                fr.mivaro.idn.ui.components.Checkbox checkbox = (fr.mivaro.idn.ui.components.Checkbox) targ;
                checkbox.binding.container.performClick();
                return;
            }

            case 12: {
                // The user accepts the identity the video read, with the birthplace confirmed.
                ((fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel) targ).submitBirthplace();
                return;
            }

            // Every type other than 0 to 7 and 12 lands here, so the target must then be a confirmation
            // view model.
            default: {
                BaseIdVerifModeConfirmationViewModel model = (BaseIdVerifModeConfirmationViewModel) targ;
                LiveEvent<Response> event = model.confirmEvent;

                try {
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
                        throw (UnknownError) null;
                    }
                    if (false) {
                        throw (AppUpdateRequiredError) null;
                    }
                    // Success is posted only if confirm returns normally. Each listed error posts
                    // its own response on the same event, and any other exception propagates.
                    model.confirmationHelper.confirm();
                    event.post(Response.success());
                } catch (ClientUpdateRequiredError e) {
                    event.post(Response.clientUpdateRequired());
                } catch (MaintenanceError e) {
                    event.postValue(new Response(e));
                } catch (NoInternetError e) {
                    event.post(Response.noInternet());
                } catch (SessionExpiredError e) {
                    event.post(Response.sessionExpired());
                } catch (UnknownError e) {
                    event.postValue(new Response(e));
                } catch (AppUpdateRequiredError e) {
                    event.post(Response.appUpdateRequired());
                }

                return;
            }
        }
    }


    public SwitchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

}
