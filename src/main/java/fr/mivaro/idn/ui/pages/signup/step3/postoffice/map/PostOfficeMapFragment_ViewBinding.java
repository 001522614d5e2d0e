package fr.mivaro.idn.ui.pages.signup.step3.postoffice.map;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import unnamed.ClickListener;
import unnamed.ViewBindingUtils;

/**
 * Binds the progress bar and the route and back buttons of the map layout.
 */
public class PostOfficeMapFragment_ViewBinding implements Unbinder {

    public PostOfficeMapFragment_ViewBinding(final PostOfficeMapFragment fragment, View view) {
        // castView checks the found view is a ProgressBar before assigning it.
        fragment.progressBar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.post_office_fragment_progress_bar, "field 'progressBar'"), R.id.post_office_fragment_progress_bar, "field 'progressBar'", ProgressBar.class);
        ViewBindingUtils.findRequiredView(view, R.id.trouver_mon_itineraire_button, "method 'onMsgFindRouteButtonClick'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onMsgFindRouteButtonClick();
            }
        });
        ViewBindingUtils.findRequiredView(view, R.id.post_office_back_button, "method 'onPageBackButtonClicked'").setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view2) {
                fragment.onPageBackButtonClicked();
            }
        });
    }
}
