/*
 * Empty platform Fragment that only marks itself as a FragmentComponent.
 */
package unnamed;

import android.app.Fragment;

public final class PlaceholderFragment extends Fragment implements FragmentComponent {
}
