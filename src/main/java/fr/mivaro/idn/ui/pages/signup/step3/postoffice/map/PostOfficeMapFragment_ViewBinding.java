/*
 * Binds the post office map fragment to its root view. The progress bar is looked up and cast to
 * ProgressBar, and the route and back buttons get debounced click listeners that call the
 * fragment's handlers. A missing id, or a progress bar view of another type, fails during binding
 * rather than at first use.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postoffice.map;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostOfficeMapFragment_ViewBinding implements Unbinder {

    public PostOfficeMapFragment_ViewBinding(final PostOfficeMapFragment fragment, View view) {
        fragment.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.post_office_fragment_progress_bar, "field 'progressBar'"), R.id.post_office_fragment_progress_bar, "field 'progressBar'", ProgressBar.class);
        // The listeners capture the fragment passed in, so clicks reach the same instance that was
        // bound.
        Utils.findRequiredView(view, R.id.trouver_mon_itineraire_button, "method 'onMsgFindRouteButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onMsgFindRouteButtonClick();
            }
        });
        Utils.findRequiredView(view, R.id.post_office_back_button, "method 'onPageBackButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onPageBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
