package unnamed;

import android.view.View;

/**
 * The click of a screen's button; kind 26 is the postman meeting intro's button, which goes on to
 * the address search.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        PostmanMeetingIntroFragment fragment = (PostmanMeetingIntroFragment) target;
        AnalyticsTracker.trackTouchWithChapters("commencer", "passage_facteur", "onboarding");
        fragment.navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_SEARCH, true);
    }
}
