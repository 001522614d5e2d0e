/*
 * Builds a sign-up introduction page from an inflated layout holding a button, a Lottie animation,
 * a subtitle and a title, then fills those views from XML attributes. applyStyle inflates the
 * layout, looks up each required child, packs the ones it keeps into the binding and adds the root
 * to this view before calling the parent's applyStyle. readAttributes and its helpers write into
 * the binding's views, so they can only work once applyStyle has assigned it.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.atinternet.tracker.R;

import unnamed.SignupStepIntroPageBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class SignupStepIntroPage extends StyleableBase {
    public SignupStepIntroPageBinding binding;

    public SignupStepIntroPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Inflated with attachToRoot false, so the root is added to this view only after every
        // required child has been found.
        View root = LayoutInflater.from(context).inflate(2131558492, this, false);
        // Before each lookup missingId is set to the ID about to be searched, so the throw below
        // names the first absent view; for example, if the button is found but the first guideline
        // is not, the message reports the guideline's ID.
        int missingId = 2131361982;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131361982);
        if (button != null) {
            missingId = 2131362280;
            // Both guidelines must be present, but neither is stored in the binding.
            if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362280) != null) {
                missingId = 2131362281;
                if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362281) != null) {
                    missingId = 2131362393;
                    LottieAnimationView lottieView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362393);
                    if (lottieView != null) {
                        missingId = 2131362713;
                        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362713);
                        if (subtitle != null) {
                            missingId = R.id.title;
                            TitleTextView title = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
                            if (title != null) {
                                ConstraintLayout layout = (ConstraintLayout) root;
                                binding = new SignupStepIntroPageBinding(layout, button, lottieView, subtitle, title);
                                addView(layout);
                                super.applyStyle(context, attrs, 0);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.SIGNUP_STEP_INTRO_PAGE_STYLEABLE;
    }

    @Override
    public final void readAttributes(TypedArray arguments) {
        // Indices read from SIGNUP_STEP_INTRO_PAGE_STYLEABLE: 0 is the button text, 1 the
        // animation file, 2 the subtitle and 3 the title.
        setButtonTextFromXml(arguments);
        setLottieFileNameFromXml(arguments);
        setTitleFromXml(arguments);
        setSubtitleFromXml(arguments);
    }

    private void setButtonTextFromXml(TypedArray arguments) {
        // getString gives null when the attribute is not set, and the button then keeps its text
        // from the layout.
        String text = arguments.getString(0);
        if (text != null) {
            binding.button.setText(text);
        }
    }

    private void setLottieFileNameFromXml(TypedArray arguments) {
        // In the layout editor's preview the animation file is not loaded, so the view stays as
        // inflated.
        if (isInEditMode()) {
            return;
        }
        String fileName = arguments.getString(1);
        if (fileName != null) {
            binding.lottieView.setAnimation(fileName);
        }
    }

    private void setTitleFromXml(TypedArray arguments) {
        // Unlike the button text, the title and subtitle are set even when the attribute is
        // missing, so a null value leaves them empty.
        String title = arguments.getString(3);
        binding.title.setText(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.title.setAccessibilityHeading(true);
        }
    }

    private void setSubtitleFromXml(TypedArray arguments) {
        String title = arguments.getString(2);
        binding.subtitle.setText(title);
    }
}
