package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.ClickHandler;
import unnamed.QrCodeIntroBinding;
import unnamed.StateHolder;
import unnamed.StyleableView;
import unnamed.ViewFinder;

/**
 * QR code introduction screen with a button and an accessible summary of its text.
 */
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
        // Holds the ID being looked up, so the exception below names the first missing child.
        int missingId = 2131361912;
        if (ViewFinder.findChildViewById(view, 2131361912) != null) {
            missingId = 2131361982;
            Button button = (Button) ViewFinder.findChildViewById(view, 2131361982);
            if (button != null) {
                missingId = 2131362339;
                if ((ImageView) ViewFinder.findChildViewById(view, 2131362339) != null) {
                    missingId = 2131362348;
                    if ((ImageView) ViewFinder.findChildViewById(view, 2131362348) != null) {
                        missingId = 2131362389;
                        ConstraintLayout content = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131362389);
                        if (content != null) {
                            missingId = 2131362822;
                            TextView subtitle = (TextView) ViewFinder.findChildViewById(view, 2131362822);
                            if (subtitle != null) {
                                missingId = 2131362837;
                                TextView description = (TextView) ViewFinder.findChildViewById(view, 2131362837);
                                if (description != null) {
                                    missingId = 2131362841;
                                    if ((TitleTextView) ViewFinder.findChildViewById(view, 2131362841) != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new QrCodeIntroBinding(root, button, content, subtitle, description);
                                        addView(root);

                                        // The handler gets the fixed argument 4 and this view; its
                                        // behavior is defined in ClickHandler.
                                        binding.button.setOnClickListener(new ClickHandler(4, this));

                                        // The subtitle and description are joined with "." so that
                                        // screen readers read the whole content as one
                                        // description. This text is fixed at inflation, so later
                                        // text changes do not update it.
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
}
