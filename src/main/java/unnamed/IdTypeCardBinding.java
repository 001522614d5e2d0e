package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of an ID type card: its illustration, title and subtitle.
 */
public final class IdTypeCardBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconView;
    public final ImageView illustrationView;
    public final TextView subtitleView;
    public final TextView titleView;

    public IdTypeCardBinding(ConstraintLayout rootView, ImageView iconView, ImageView illustrationView, TextView subtitleView, TextView titleView, int unused) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.illustrationView = illustrationView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
