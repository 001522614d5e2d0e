/*
 * Callback contract with one method for an added r$c and one for a removed r$c.
 */
package unnamed;

import androidx.fragment.app.r$c;

public interface FragmentTransitionListener {
    void onFragmentAdded(r$c fragment);

    void onFragmentRemoved(r$c fragment);
}
