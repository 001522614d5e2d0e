/*
 * Inflates a pending-link screen, checks that four child views exist, then starts a link request
 * once the view is ready. onCreateView returns the root as a ConstraintLayout or throws naming the
 * first absent view. onViewCreated registers an observer on the view model's link event, marks it
 * loading, then calls sendLink on a new thread.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.atinternet.tracker.R
import fr.mivaro.idn.App
import fr.mivaro.idn.ui.components.HintWarning
import fr.mivaro.idn.ui.components.TitleTextView
import fr.mivaro.idn.ui.pages.signup.step2.pvid.redirection.PvidPendingLinkViewModel

class PvidPendingLinkFragment : BaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes.
     */
    private val viewModel: PvidPendingLinkViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(2131558583, parent, false)
        // Every required child view must be present, otherwise report the first missing one
        var missingId = 2131362111
        // Checks run in order, and missingId is updated before each one, so it always names the
        // view being tested.
        if (ViewBindings.findChildViewById<TitleTextView>(view, 2131362111) != null) {
            missingId = 2131362288
            if (ViewBindings.findChildViewById<HintWarning>(view, 2131362288) != null) {
                missingId = 2131362394
                if (ViewBindings.findChildViewById<LottieAnimationView>(view, 2131362394) != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TitleTextView>(view, R.id.title) != null) {
                        val layoutRobospice = view as ConstraintLayout
                        return layoutRobospice
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Send link and observe its response
        viewModel.linkEvent.observe(viewLifecycleOwner, PvidObserver(this, viewModel, requireActivity().application as App))
        // Set before the thread starts, so the observer registered above sees loading first.
        viewModel.linkEvent.value = Response.loading<Any>()
        Thread { viewModel.sendLink() }.start()
    }
}
