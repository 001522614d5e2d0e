/*
 * Inflates a constraint-layout body holding a title, a description, an icon and two guidelines,
 * then fills the title, description and icon from resource IDs given as XML attributes. applyStyle
 * binds the children, attaches the root and reads the attributes. The three public setters write
 * straight into binding, so they only work after applyStyle has assigned it.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.atinternet.tracker.R;

import unnamed.OnboardingPageBodyBinding;
import unnamed.StyleableView;
import unnamed.ViewFinder;

public class OnboardingPageBodyView extends StyleableView {
    public OnboardingPageBodyBinding binding;

    public OnboardingPageBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = LayoutInflater.from(context).inflate(2131558473, this, false);
        int missingId = 2131362111;
        // The five required children are looked up in turn, with missingId updated first so the
        // closing exception names the first one that is absent. The two guidelines must exist even
        // though nothing here uses them beyond storing them in the binding.
        TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362111);
        if (description != null) {
            missingId = 2131362280;
            Guideline guidelineStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362280);
            if (guidelineStart != null) {
                missingId = 2131362281;
                Guideline guidelineEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362281);
                if (guidelineEnd != null) {
                    missingId = R.id.icon;
                    ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.title;
                        TitleTextView title = (TitleTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new OnboardingPageBodyBinding(root, description, guidelineStart, guidelineEnd, icon, title);

                            addView(root);

                            // Only the attribute set and the theme feed these values. defStyleAttr
                            // and defStyleRes are both passed as 0, so the defStyleAttr parameter
                            // of applyStyle is not used.
                            TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                                attrs,
                                ViewFinder.onboardingPageBodyViewAttrs,
                                0,
                                0);

                            // The indices are positions in onboardingPageBodyViewAttrs: 0 is the
                            // description, 1 the icon and 2 the title. Each falls back to resource
                            // ID 0 when its attribute is not set.
                            this.setDescription(styledAttributes.getResourceId(0, 0));
                            this.setIcon(styledAttributes.getResourceId(1, 0));
                            this.setTitle(styledAttributes.getResourceId(2, 0));
                            // recycle hands the TypedArray back for reuse, so it must not be read
                            // after this line.
                            styledAttributes.recycle();
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * text is a string resource ID, not a character value; setText(int) resolves it through the
     * view's resources.
     */
    public void setDescription(int text) {
        binding.description.setText(text);
    }

    public void setIcon(int icon) {
        binding.icon.setImageResource(icon);
    }

    public void setTitle(int title) {
        binding.title.setText(title);
    }
}
