package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a selectable ID type card: its check icon, illustration, the card layout whose
 * selected state shows the choice, subtitle and title.
 */
public final class IdTypeCardCheckableBinding {
    public final ConstraintLayout rootView;
    public final ImageView checkView;
    public final ImageView illustrationView;
    public final ConstraintLayout cardLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    public IdTypeCardCheckableBinding(ConstraintLayout rootView, ImageView checkView, ImageView illustrationView,
            ConstraintLayout cardLayout, TextView subtitleView, TextView titleView) {
        this.rootView = rootView;
        this.checkView = checkView;
        this.illustrationView = illustrationView;
        this.cardLayout = cardLayout;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
