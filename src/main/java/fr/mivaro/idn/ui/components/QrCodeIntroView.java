/*
 * Builds an intro panel shown over a QR code, with a button that fades the panel out and a show
 * method that brings it back, optionally fading it in. applyStyle requires eight children, binds
 * four of them, attaches the root, wires the button and composes one accessibility description for
 * the content area. Both fades run on this view's own ViewPropertyAnimator over 200 ms, so show
 * cancels any fade in progress before setting its own starting state.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.FadeOutListener;
import unnamed.QrCodeIntroBinding;
import unnamed.StateHolder;
import unnamed.StyleableView;
import unnamed.ViewFinder;

public class QrCodeIntroView extends StyleableView {
    public static final int defaultValue = 0;

    public final StateHolder stateHolder = new StateHolder();

    public QrCodeIntroBinding binding;


    public QrCodeIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(2131558481, this, false);
        // Four of the eight IDs are only tested for presence. missingId tracks the ID being looked
        // up, so the exception names the first absent child.
        int missingId = 2131361912;
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361912) != null) {
            missingId = 2131361982;
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361982);
            if (button != null) {
                missingId = 2131362339;
                if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362339) != null) {
                    missingId = 2131362348;
                    if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362348) != null) {
                        missingId = 2131362389;
                        ConstraintLayout content = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362389);
                        if (content != null) {
                            missingId = 2131362822;
                            TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362822);
                            if (subtitle != null) {
                                missingId = 2131362837;
                                TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362837);
                                if (description != null) {
                                    missingId = 2131362841;
                                    if ((TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362841) != null) {
                                        // The root must be a ConstraintLayout for this cast to
                                        // succeed.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new QrCodeIntroBinding(root, button, content, subtitle, description);
                                        addView(root);

                                        // Fades the intro out over 200 ms, then hides it.
                                        binding.button.setOnClickListener(v -> animate().alpha(0.0f).setDuration(200).setListener(new FadeOutListener(this)));

                                        // Built once from the texts present at inflation and
                                        // joined by a period. Later changes to the subtitle or
                                        // description text do not update it.
                                        binding.content.setContentDescription(
                                            binding.subtitle.getText().toString() + "." + binding.description.getText().toString());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** Shows the intro over the QR code, fading it in when animate is set. */
    public void show(boolean animate) {
        // Stops a running fade-out so it cannot keep lowering alpha after the view is made visible
        // again.
        animate().cancel();
        // With animate set, the view starts transparent and rises to 1.0; otherwise it appears
        // fully opaque at once.
        setAlpha(animate ? 0.0f : 1.0f);
        setVisibility(View.VISIBLE);
        if (animate) {
            // A ViewPropertyAnimator keeps the last listener set on it. Without clearing it here,
            // the FadeOutListener from the button's fade-out would also run when this fade-in
            // ends.
            animate().alpha(1.0f).setDuration(200).setListener(null);
        }
    }
}
