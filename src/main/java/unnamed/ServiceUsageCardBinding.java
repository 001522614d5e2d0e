package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** The views of view_service_usage_card. */
public final class ServiceUsageCardBinding {
    public final ConstraintLayout root;
    public final ImageView background;
    public final ImageView logo;
    public final TextView title;
    public final Guideline topBarrierGuideline;

    public ServiceUsageCardBinding(ConstraintLayout root, ImageView background, ImageView logo, TextView title,
            Guideline topBarrierGuideline, int variant) {
        this.root = root;
        this.background = background;
        this.logo = logo;
        this.title = title;
        this.topBarrierGuideline = topBarrierGuideline;
    }

    public View getRoot() {
        return root;
    }
}
