/*
 * Fills TutorialView's six fields from the source view and attaches its two see-more click
 * handlers; ButterKnife.bind(this) finds this class by the target's class name plus _ViewBinding.
 * Both sections are wired in the same order: title, group, then button.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import fr.mivaro.idn.R;
import fr.mivaro.idn.v3.ui.components.SeeMoreButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TutorialView_ViewBinding implements Unbinder {
    public TutorialView_ViewBinding(final TutorialView target, View source) {
        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description goes into that error message.
        target.section1Title = Utils.findRequiredViewAsType(source, R.id.section1Title, "field 'section1Title'", TextView.class);
        target.section1Group = Utils.findRequiredViewAsType(source, R.id.section1Group, "field 'section1Group'", Group.class);
        // One lookup serves both the field and the listener; castView only checks the type before
        // the view is stored.
        view = Utils.findRequiredView(source, R.id.section1SeeMoreButton, "field 'section1SeeMoreButton' and method 'onClickSection1SeeMoreButton'");
        target.section1SeeMoreButton = Utils.castView(view, R.id.section1SeeMoreButton, "field 'section1SeeMoreButton'", SeeMoreButton.class);
        // Clicks go through the debouncing listener, so rapid repeats can be dropped before they
        // toggle the section.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSection1SeeMoreButton();
            }
        });
        target.section2Title = Utils.findRequiredViewAsType(source, R.id.section2Title, "field 'section2Title'", TextView.class);
        target.section2Group = Utils.findRequiredViewAsType(source, R.id.section2Group, "field 'section2Group'", Group.class);
        view = Utils.findRequiredView(source, R.id.section2SeeMoreButton, "field 'section2SeeMoreButton' and method 'onClickSection2SeeMoreButton'");
        target.section2SeeMoreButton = Utils.castView(view, R.id.section2SeeMoreButton, "field 'section2SeeMoreButton'", SeeMoreButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSection2SeeMoreButton();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
