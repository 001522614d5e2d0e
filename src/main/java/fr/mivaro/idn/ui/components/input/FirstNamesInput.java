/*
 * A field that shows a list of first names as chips, with a label that shrinks once names are
 * present. applyStyle inflates the layout without attaching it, checks each required child, and
 * wraps the children in binding. It then adds the root to this view and records the label's normal
 * and shrunk text sizes. setFirstNames drives the rest: it fills the chip group and switches its
 * visibility and the label size. It also sets the error state from whether the list is empty, then
 * notifies the listener.
 */
package fr.mivaro.idn.ui.components.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.resources.TextAppearance;

import fr.mivaro.idn.ui.components.ChipGroup;

import unnamed.InputBinding;
import unnamed.StyleableView;
import unnamed.ViewBinder;

/**
 * FirstNamesInput is used to input a list of first names.
 * Sets a list using {@link #setFirstNames(String[])}.
 */
public class FirstNamesInput extends StyleableView {
    
    /**
     * Both label sizes are in pixels, matching the COMPLEX_UNIT_PX unit used in setFirstNames;
     * this one is the inflated size, used while the list is empty.
     */
    public float labelTextSize;
    public float expandedLabelTextSize;
    
    public InputBinding binding;
    public FirstNamesChangedListener firstNamesChangedListener;
    
    /**
     * Holds the last state given to setError; setFirstNames sets it to true for an empty list and
     * false otherwise.
     */
    public boolean error = false;
    
    
    public FirstNamesInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @SuppressLint("RestrictedApi")
    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        // Inflated with attachToRoot false, so the root is added by hand only after every child
        // has been found. If a child is missing, nothing is attached.
        View view = LayoutInflater.from(context).inflate(2131558459, this, false);
        // missingId always holds the ID of the lookup in progress, so the thrown message names the
        // first absent child.
        int missingId = 2131362028;
        ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362028);
        if (chipGroup != null) {
            missingId = 2131362063;
            ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362063);
            if (container != null) {
                missingId = 2131362284;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362284);
                if (textView != null) {
                    missingId = 2131362311;
                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362311);
                    if (imageView != null) {
                        missingId = 2131362371;
                        TextView labelView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362371);
                        if (labelView != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new InputBinding(root, chipGroup, container, textView, imageView, labelView);
                            addView(root);
                            labelTextSize = ((TextView) binding.labelView).getTextSize();
                            
                            // The label shrinks to this text appearance's size once at least one first
                            // name is set.
                            float textSize = new TextAppearance(context, 2131952244).textSize;
                            expandedLabelTextSize = textSize;
                            
                            // A click on the field is the click of the input itself.
                            ((ConstraintLayout) binding.inputView)
                                    .setOnClickListener(v -> performClick());
                            
                            // The accessibility delegate goes on the inner container but is given
                            // this input.
                            ViewCompat.setAccessibilityDelegate(binding.inputView, new FirstNamesInputAccessibilityDelegate(this));
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    
    /**
     * Sets the FirstNames input as error or not.
     *
     * @param error whether the FirstNames input is an error.
     */
    public void setError(boolean error) {
        // In error, the container background and icon are tinted with one colour and both texts
        // switch to it. Clearing the error removes both filters and uses the other colour.
        this.error = error;
        
        int textColorId;
        if (error) {
            Resources resources = getResources();
            // In the error case, textColorId and the filter colour are the same resource.
            textColorId = 2131100395;
            int color = resources.getColor(2131100395);
            ((ConstraintLayout) binding.inputView).getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            binding.imageView.setColorFilter(color);
        }
        else {
            ((ConstraintLayout) binding.inputView).getBackground().clearColorFilter();
            binding.imageView.clearColorFilter();
            textColorId = 2131100394;
        }
        // Applied after both branches, so the texts never keep the previous state's colour.
        binding.textView.setTextColor(ColorStateList.valueOf(getResources().getColor(textColorId)));
        ((TextView) binding.labelView).setTextColor(
                ColorStateList.valueOf(getResources().getColor(textColorId)));
        
    }
    
    /**
     * Sets the list first names.
     */
    public void setFirstNames(String[] firstNames) {
        ((ChipGroup) binding.valueView).setValues(firstNames);
        // firstNames must not be null, since its length is read. An empty array hides the chips,
        // restores the larger label and marks the field as in error; a non-empty array does the
        // reverse.
        if (firstNames.length > 0) {
            ((ChipGroup) binding.valueView).setVisibility(VISIBLE);
            ((TextView) binding.labelView).setTextSize(TypedValue.COMPLEX_UNIT_PX, expandedLabelTextSize);
            setError(false);
        }
        else {
            ((ChipGroup) binding.valueView).setVisibility(GONE);
            ((TextView) binding.labelView).setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
            setError(true);
        }
        // The listener runs after the view is updated, with the same array, and empty lists are
        // reported too.
        FirstNamesChangedListener listener = this.firstNamesChangedListener;
        if (listener != null) {
            listener.onFirstNamesChanged(firstNames);
        }
    }
    
    /**
     * @return the list of first names.
     */
    public String[] getFirstNames() {
        // This class keeps no copy of the names; they are read back from the chip group.
        return ((ChipGroup) binding.valueView).getValues();
    }
    
    public void setFirstNamesChangedListener(FirstNamesChangedListener listener) {
        this.firstNamesChangedListener = listener;
    }
    
    public interface FirstNamesChangedListener {
        void onFirstNamesChanged(String[] firstNames);
    }
    
    public static final int DEFAULT_FLAGS = 0;
    
}
