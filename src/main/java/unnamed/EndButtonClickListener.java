package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The close button of a page's tertiary header: leaves the page like the back button.
 */
public final class EndButtonClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public EndButtonClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
