// Stands in for navigation-fragment-ktx (not served): its Fragment.findNavController, which asks
// NavHostFragment (navigation-fragment, served) for the fragment's NavController.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
