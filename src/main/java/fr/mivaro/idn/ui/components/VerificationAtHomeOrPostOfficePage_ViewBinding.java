/*
 * Binds a VerificationAtHomeOrPostOfficePage. The constructor finds a frame layout, a first
 * paragraph, two BulletPoint views, a subtitle and a SeeMoreButton in the source view and stores
 * them on the target. It also sends clicks on the see-more button to the target's
 * onClickSeeMoreButton.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationAtHomeOrPostOfficePage_ViewBinding implements Unbinder {
    @Override // butterknife.Unbinder
    public void unbind() {
    }

    public VerificationAtHomeOrPostOfficePage_ViewBinding(final VerificationAtHomeOrPostOfficePage target, View source) {
        target.frameLayout = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.frameLayout, "field 'frameLayout'"), R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.firstParagraphView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.first_paragraph, "field 'firstParagraphView'"), R.id.first_paragraph, "field 'firstParagraphView'", TextView.class);
        // Both bullet ids must resolve to BulletPoint instances, and a plain view with either id
        // makes the cast check throw.
        target.bulletPoint1 = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.bullet_point_1, "field 'bulletPoint1'"), R.id.bullet_point_1, "field 'bulletPoint1'", BulletPoint.class);
        target.bulletPoint2 = Utils.findRequiredViewAsType(Utils.findRequiredView(source, R.id.bullet_point_2, "field 'bulletPoint2'"), R.id.bullet_point_2, "field 'bulletPoint2'", BulletPoint.class);
        // This subtitle is found by a raw integer id rather than an R constant.
        target.coronaInfoSubtitleView = Utils.findRequiredViewAsType(Utils.findRequiredView(source, 2131362683, "field 'coronaInfoSubtitleView'"), 2131362683, "field 'coronaInfoSubtitleView'", TextView.class);
        // The description names both the field and the click method, so the exception thrown for a
        // missing view reports both.
        View view = Utils.findRequiredView(source, R.id.see_more_button, "field 'seeMoreButton' and method 'onClickSeeMoreButton'");
        target.seeMoreButton = Utils.findRequiredViewAsType(view, R.id.see_more_button, "field 'seeMoreButton'", SeeMoreButton.class);
        // The listener calls the final target captured by the constructor, and repeated taps made
        // before the debounce resets call the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onClickSeeMoreButton();
            }
        });
    }
}
