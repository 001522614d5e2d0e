/*
 * Shows a fixed intro page for the postman meeting step, with a progress header and no back
 * button, and logs its display when the view is created. One view found by id gets a
 * ClickListener2 of kind 26 bound to this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.HeaderSecondary;

public class PostmanMeetingIntroFragment extends BaseFragment2 {
    public static final int CLASS_MARKER = 0;
    public final PostmanMeetingIntroAnalytics analytics = new PostmanMeetingIntroAnalytics();

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setProgress(ProgressStep.POSTMAN_MEETING_INTRO.getProgress());
        headerSecondary.setBackButtonVisible(false);
        headerSecondary.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @Override
    // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without being attached, because the fragment manager adds it to the
        // container itself.
        return layoutInflater.inflate(2131558582, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.findViewById(2131361982).setOnClickListener(new ClickListener2(26, this));
        this.analytics.getClass();
        // The display is logged on each view creation, so returning to the page logs it again.
        AnalyticsTracker.trackViewWithProvenance("onboarding", "passage_facteur", AnalyticsTracker.Provenance.RDV);
    }
}
