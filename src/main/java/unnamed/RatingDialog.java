/*
 * Full-screen AlertDialog built from a PostActivationActivity and a Listener with the
 * Fullscreen_Modal style. onCreate inflates the rating layout, requires five child views to be
 * present, sizes the window, logs an analytics click and sets listeners on the cancel and confirm
 * buttons.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.postactivation.PostActivationActivity;

public final class RatingDialog extends AlertDialog {
    public interface Listener { }

    public static final int DEFAULT_INDEX = 0;
    public final Activity activity;
    public final Listener listener;
    public final RatingTracker tracker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_rating, (ViewGroup) null, false);
        // i tracks the ID being searched, so the exception names the first missing view. For
        // example, with cancel, confirm and header present but icon absent, it names R.id.icon.
        int i = R.id.cancel;
        Button cancel = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.cancel);
        if (cancel != null) {
            i = R.id.confirm;
            Button confirm = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.confirm);
            if (confirm != null) {
                i = R.id.header;
                HeaderSecondary header = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.header);
                if (header != null) {
                    i = R.id.icon;
                    ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.icon);
                    if (icon != null) {
                        i = R.id.title;
                        TextView title = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
                        if (title != null) {
                            this.setContentView((ConstraintLayout) root);
                            Window window = this.getWindow();
                            // Throws if the dialog has no window, before its layout is changed.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(window);
                            // The dialog fills the screen.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            // Logged each time onCreate runs, not when a button is pressed.
                            AnalyticsTracker.trackClick("popin_notation", "notation_app", "jaime_service");
                            // Listeners are attached only after every lookup has succeeded, so a
                            // failed lookup leaves no handlers in place.
                            cancel.setOnClickListener(new IntClickListener(3, this));
                            confirm.setOnClickListener(new IndexClickListener(4, this));
                            return;
                        }
                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public RatingDialog(PostActivationActivity activity,
                        Listener listener) {
        // The style is applied by the AlertDialog constructor, before onCreate inflates any
        // content.
        super(activity, R.style.Fullscreen_Modal);
        this.activity = activity;
        this.listener = listener;
        this.tracker = new RatingTracker();
    }
}
