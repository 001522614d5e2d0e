/*
 * Shows the settings screen: it inflates FragmentSettingsBinding, records a page view and wires
 * four rows to navigation actions from the post-activation overview destination, with a header
 * back button calling navigateUp. Each row also gets an accessibility action that replays its
 * click, and one row gets ItemBClickListener as its delegate, which reads `binding`. Because of
 * this, onCreateView must assign `binding` before onViewCreated or the delegate runs, or the
 * lateinit access throws.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import fr.mivaro.idn.R
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity

internal class SettingsFragment2 : HiltFragmentBase3() {
  // Read by its accessibility delegate (ItemBClickListener).
  lateinit var binding: ServiceInfoViews

  private val tracker = PageTracker()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // This is the only place `binding` is assigned.
    binding = FragmentSettingsBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onResume() {
    // The host must be PostActivationActivity, or the cast below throws ClassCastException.
    super.onResume()

    (requireActivity() as PostActivationActivity).applyNavBarLayout(true)
  }

  override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
    tracker.trackView("a_propos", "Parametres")

    binding.button.setOnClickListener {
      // Each row passes the same source destination and differs only in its action id.
      findNavController().safeNavigate(
        currentDestinationId = R.id.postActivationOverviewFragment,
        actionId = R.id.legals_action,
      )
    }

    binding.bulletPoint.setOnClickListener {
      findNavController().safeNavigate(
        currentDestinationId = R.id.postActivationOverviewFragment,
        actionId = R.id.moreInfos_action,
      )
    }

    binding.description.setOnClickListener {
      findNavController().safeNavigate(
        currentDestinationId = R.id.postActivationOverviewFragment,
        actionId = R.id.profile_action,
      )
    }

    binding.title.setOnClickListener {
      findNavController().safeNavigate(
        currentDestinationId = R.id.postActivationOverviewFragment,
        actionId = R.id.security_action,
      )
    }

    // The version is a fixed literal, so the label reads "Version 2.8.2".
    val textContent = String.format("Version %s", "2.8.2")
    binding.container.setText(textContent)

    val headerSecondary = binding.logo
    headerSecondary.setOnBackClickListener {
      findNavController().navigateUp()
    }

    ViewCompat.setAccessibilityDelegate(binding.bulletPoint, ItemBClickListener(this))

    // Screen readers and other assistive tools trigger the same navigation as a tap, because each
    // action calls performClick on its own row.
    binding.button.addAction { binding.button.performClick() }
    binding.bulletPoint.addAction { binding.bulletPoint.performClick() }
    binding.description.addAction { binding.description.performClick() }
    binding.title.addAction { binding.title.performClick() }
  }
}

private typealias ServiceInfoViews = FragmentSettingsBinding
