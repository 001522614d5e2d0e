/*
 * Handles a deep link for a proof step. Once the base activity setup succeeds, it either reports a
 * missing argument through the view model or opens the registration form's proof URL, preferably
 * as a Custom Tab. The opened page's result comes back through an Activity Result launcher, which
 * backs out of this screen. Two identical observers, one on the view model's state and one on its
 * navigation event stream, drive a loading dialog. They move to the pairing activation code step
 * on code 16 and pass every other code to a shared error handler.
 */
package fr.mivaro.idn.entrypoints.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import fr.mivaro.idn.App
import unnamed.ActivityErrorCallback
import unnamed.BitUtil
import unnamed.DispatchRunnable
import unnamed.ErrorEvent
import unnamed.LoadingDialog
import unnamed.NavigableActivity
import unnamed.NavigationHelper
import unnamed.ViewModelFactory

class PvidSuccessEntrypoint : BaseEntrypoint() {
    /**
     * [ViewModel] de [PvidSuccessEntrypoint].
     */
    lateinit var viewModel: PvidEntrypointViewModel

    lateinit var loadingDialog: LoadingDialog

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; whatever the opened page returns, the callback simply
     * backs out.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onBackPressed()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the observers below are attached, since their callbacks show and dismiss
        // it.
        loadingDialog = LoadingDialog(this)

        viewModel = ViewModelFactory(this).get(PvidEntrypointViewModel::class.java)
        // When base initialization fails, no URL is opened and no observers are attached.
        if (initializeActivity(viewModel)) {
            // Without the entrypoint extra, the screen sets ErrorEvent(0) and starts a
            // DispatchRunnable with 8 on its own thread instead of opening any URL.
            if (!intent.hasExtra("fr.mivaro.idn.entrypoints.deeplinks.ARG_PVID_ENTRYPOINT")) {
                viewModel.state.value =
                    ErrorEvent(0)
                // Dispatch runs on a plain thread, so it must post state rather than set it;
                // state is assigned directly just above because this is the main thread.
                Thread(DispatchRunnable(8, viewModel))
                    .start()
            } else {
                // Open the proof URL, in a custom tab if possible
                if (viewModel.accountRepository.registrationForm?.proof?.isActionRequired() == true) {
                    // The form is read again under let, so a null registration form skips the
                    // launch even after the action-required check.
                    viewModel.accountRepository.registrationForm?.let { account ->
                        val url = account.proof.url
                        try {
                            val navigationIntent =
                                Intent(Intent.ACTION_VIEW)
                            if (!navigationIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                navigationIntent.putExtras(
                                    Bundle().apply {
                                        // Under the Custom Tabs protocol, a session extra holding
                                        // a null binder marks a view intent as a tab request with
                                        // no bound session; browsers that ignore it open the URL
                                        // as a normal page.
                                        putBinder("android.support.customtabs.extra.SESSION", null)
                                    }
                                )
                            }
                            navigationIntent.putExtra(
                                "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS",
                                true
                            )
                            navigationIntent.putExtras(Bundle())
                            navigationIntent.putExtra(
                                "androidx.browser.customtabs.extra.SHARE_STATE",
                                0
                            )
                            navigationIntent.data = Uri.parse(url)
                            // Launched through resultLauncher so that returning from the browser
                            // triggers onBackPressed.
                            resultLauncher.launch(navigationIntent)
                        } catch (e: Exception) {
                            // If building or launching the intent fails, for example because no
                            // activity handles it, the URL is opened through the helper instead.
                            NavigationHelper.openUrl(this, url)
                        }
                    }
                }
            }

            // Observe the request state
            viewModel.state.observe(this, object :
                ActivityErrorCallback(this, viewModel) {
                override fun onCancel(request: ErrorEvent) {
                    loadingDialog.show()
                }

                // Code 16 moves on to activation code input and passes along the saved state
                // bundle; every other code goes to the common error handler.
                override fun onEvent(request: ErrorEvent) {
                    loadingDialog.dismiss()
                    when (request.code) {
                        16 -> {
                            goToStep(
                                NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT,
                                savedInstanceState,
                                null
                            )
                        }
                        else -> {
                            BitUtil.handleError(this, request)
                        }
                    }
                }

                // Dismisses the dialog and marks the app's consent session active again.
                override fun retryAction(request: ErrorEvent) {
                    loadingDialog.dismiss()
                    (application as App).consentStatus.session.setActive(true)
                }
            })

            // Observe the request state
            viewModel.navigationEvent.observe(this, object :
                ActivityErrorCallback(this, viewModel) {
                override fun onCancel(request: ErrorEvent) {
                    loadingDialog.show()
                }

                // Uses the same routing as the state observer, so code 16 from either stream leads
                // to the same step.
                override fun onEvent(request: ErrorEvent) {
                    loadingDialog.dismiss()
                    when (request.code) {
                        16 -> {
                            goToStep(
                                NavigableActivity.StepType.PAIRING_ACTIVATION_CODE_INPUT,
                                savedInstanceState,
                                null
                            )
                        }
                        else -> {
                            BitUtil.handleError(this, request)
                        }
                    }
                }

                override fun retryAction(request: ErrorEvent) {
                    loadingDialog.dismiss()
                    (application as App).consentStatus.session.setActive(true)
                }
            })
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
