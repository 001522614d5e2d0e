/*
 * Numbered step row showing a logo, a step number and a label, each set once from layout
 * attributes. applyStyle binds the four child views, fills them from SERVICE_INFOS_STEP_ATTRS and
 * turns off clipping so children may draw past the view's bounds.
 */
package fr.mivaro.idn.ui.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import fr.mivaro.idn.R;

import unnamed.StyleableView;
import unnamed.ServiceInfosStepBinding;
import unnamed.ViewBinder;

public class ServiceInfosStep extends StyleableView {

    public ServiceInfosStepBinding binding;

    public ServiceInfosStep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        View root = LayoutInflater.from(context).inflate(2131558487, this, false);
        // i tracks the id being looked up, so a null lookup names the missing view below.
        int i = R.id.step_label;
        TextView stepLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (stepLabel != null) {
            i = R.id.step_left_gl;
            Guideline stepLeftGl = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (stepLeftGl != null) {
                i = R.id.step_logo_view;
                ImageView stepLogoView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (stepLogoView != null) {
                    i = R.id.step_number;
                    TextView stepNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                    if (stepNumber != null) {
                        binding = new ServiceInfosStepBinding((ConstraintLayout) root, stepLabel, stepLeftGl, stepLogoView, stepNumber);
                        this.addView(root);
                        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ViewBinder.SERVICE_INFOS_STEP_ATTRS, 0, 0);
                        // Index 1 is the logo, index 2 the step number and index 0 the label;
                        // missing ids and numbers fall back to 0, and getText keeps any styling
                        // spans.
                        int icon = typedArray.getResourceId(1, 0);
                        ((ImageView) binding.logo).setImageResource(icon);
                        int number = typedArray.getInt(2, 0);
                        setNumber(number);
                        CharSequence label = typedArray.getText(0);
                        ((TextView) binding.label).setText(label);
                        typedArray.recycle();
                        // Clipping is disabled both for children and for padding, so content near
                        // the edges is not cut off.
                        setClipChildren(false);
                        setClipToPadding(false);
                        return;
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @SuppressLint("SetTextI18n")
    private void setNumber(int number) {
        ((TextView) binding.number).setText(number + ".");
    }
}
