package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a verification mode card; the layout root is also the clickable container.
 */
public final class IdVerifModeCardBinding {
    public final ConstraintLayout root;
    public final ImageView illustration;
    public final TextView overloadLabel;
    public final ConstraintLayout container;
    public final TextView subtitleView;
    public final TextView titleView;

    public IdVerifModeCardBinding(ConstraintLayout root, ImageView illustration, TextView overloadLabel,
                                  ConstraintLayout container, TextView subtitleView, TextView titleView) {
        this.root = root;
        this.illustration = illustration;
        this.overloadLabel = overloadLabel;
        this.container = container;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
