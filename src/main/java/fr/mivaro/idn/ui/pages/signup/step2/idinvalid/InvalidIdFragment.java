/*
 * Displays a signup screen with one styled bullet point and a back button. After its layout is
 * inflated, onViewCreated binds the views, records the display through screenTracker and restyles
 * the bullet text. A click on the previous-step button, wired in the generated binding class,
 * records the back action and then hands control to the activity's back handling.
 */
package fr.mivaro.idn.ui.pages.signup.step2.idinvalid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import fr.mivaro.idn.R;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.BulletPoint;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.BaseFragment;
import unnamed.FontStyles;
import unnamed.ScreenTracker;
import unnamed.TextFormatter;

public class InvalidIdFragment extends BaseFragment {

    @BindView(R.id.permit_bullet)
    public BulletPoint permitBullet;

    /**
     * The same tracker instance records both the display and the back click.
     */
    public ScreenTracker screenTracker = new ScreenTracker(9);

    @Override
    public void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setVariant(HeaderSecondary.Variant.EMPTY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131558657, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the bullet styling below, or permitBullet is still null.
        ButterKnife.bind(this, view);

        screenTracker.trackDisplay();

        // Rebuilds the bullet's current text through TextFormatter, using a style loaded from a
        // font resource for the bullet's own TextView, then writes the result back.
        TextFormatter.Options bulletCreator = new TextFormatter.Options();
        bulletCreator.style = FontStyles.fromResource(2131296258, permitBullet.getTextView());
        permitBullet.setText(TextFormatter.format(permitBullet.getText(), bulletCreator));
    }

    /**
     * Has no id of its own; the generated binding attaches this method to btn_previous_step.
     */
    @OnClick
    public void onBackClicked() {
        screenTracker.trackBack();

        // Tracking runs first, so the back event is recorded before the activity's back handling
        // runs.
        requireActivity().onBackPressed();
    }
}
