/*
 * Shows one tutorial step: a title, a description and an illustration inflated from a layout and
 * added to this view. applyStyle requires all three views to be present before it assigns the
 * binding. readAttributes then fills each view from its XML attribute through that binding.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.atinternet.tracker.R;

import unnamed.StyleableBase;
import unnamed.TutorialStepViewBinding;
import unnamed.ViewBinder;

public class TutorialStepView extends StyleableBase {
    public TutorialStepViewBinding binding;

    public TutorialStepView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View root = LayoutInflater.from(context).inflate(2131558500, this, false);
        // missingId follows each lookup; for example, if the description and illustration are
        // found but the title is not, the exception names the title's ID.
        int missingId = 2131362111;
        TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362111);
        if (description != null) {
            missingId = 2131362307;
            ImageView illustration = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362307);
            if (illustration != null) {
                missingId = R.id.title;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title);
                if (title != null) {
                    binding = new TutorialStepViewBinding((ConstraintLayout) root, description, illustration, title, 2);
                    addView(binding.getRoot());
                    super.applyStyle(context, attrs, 0);
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.TUTORIAL_STEP_VIEW_STYLEABLE;
    }

    @Override
    public final void readAttributes(TypedArray arguments) {
        // Reads indices 0, 1 and 3 of TUTORIAL_STEP_VIEW_STYLEABLE; index 2 is not read here.
        setDescriptionFromXml(arguments);
        setIllustrationFromXml(arguments);
        setTitleFromXml(arguments);
    }

    private void setDescriptionFromXml(TypedArray arguments) {
        // An absent attribute gives null, which leaves the description empty.
        String description = arguments.getString(0);
        ((TextView) binding.description).setText(description);
    }

    private void setIllustrationFromXml(TypedArray arguments) {
        // A missing drawable gives null, which clears the image instead of keeping one from the
        // layout.
        Drawable drawable = arguments.getDrawable(1);
        ((ImageView) binding.illustration).setImageDrawable(drawable);
    }

    private void setTitleFromXml(TypedArray arguments) {
        String title = arguments.getString(3);
        ((TextView) binding.title).setText(title);
    }
}
