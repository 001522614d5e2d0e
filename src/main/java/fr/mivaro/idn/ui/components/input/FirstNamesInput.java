package fr.mivaro.idn.ui.components.input;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.ui.components.ChipGroup;

import unnamed.CallbackRouter;
import unnamed.ChangeObserver;
import unnamed.IndexClickListener;
import unnamed.InputBinding;
import unnamed.StyleableIds;
import unnamed.StyleableView;
import unnamed.ThemeColors;
import unnamed.ViewBinder;
import unnamed.ViewHelper;
import unnamed.ViewInsetsListener;

/**
 * FirstNamesInput is used to input a list of first names.
 * Sets a list using {@link #setFirstNames(String[])}.
 */
public class FirstNamesInput extends StyleableView {
    
    public float labelTextSize;
    public float expandedLabelTextSize;
    
    public InputBinding binding;
    public FirstNamesChangedListener firstNamesChangedListener;
    
    public boolean error = false;
    
    
    public FirstNamesInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @SuppressLint("RestrictedApi")
    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        // Inflated without attaching, then added by hand once every required child has been found.
        View view = LayoutInflater.from(context).inflate(2131558459, this, false);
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
                            
                            // Reads the whole text appearance; only its text size is kept
                            TypedArray appearance =
                                    context.obtainStyledAttributes(2131952244, StyleableIds.TEXT_APPEARANCE);
                            // This text size is used as the label size once at least one first
                            // name is set.
                            float textSize = appearance.getDimension(0, 0.0F);
                            ThemeColors.getColorStateList(context, appearance, 3);
                            ThemeColors.getColorStateList(context, appearance, 4);
                            ThemeColors.getColorStateList(context, appearance, 5);
                            appearance.getInt(2, 0);
                            appearance.getInt(1, 1);
                            int fontIndex = 12;
                            // Falls back to index 10 when the text appearance has no value at
                            // index 12.
                            if (!appearance.hasValue(12)) {
                                fontIndex = 10;
                            }
                            appearance.getResourceId(fontIndex, 0);
                            appearance.getString(fontIndex);
                            appearance.getBoolean(14, false);
                            ThemeColors.getColorStateList(context, appearance, 6);
                            appearance.getFloat(7, 0.0F);
                            appearance.getFloat(8, 0.0F);
                            appearance.getFloat(9, 0.0F);
                            // Each TypedArray is recycled right after reading, as the platform
                            // requires.
                            appearance.recycle();
                            TypedArray extras = context.obtainStyledAttributes(2131952244,
                                    StyleableIds.MATERIAL_TEXT_APPEARANCE);
                            extras.hasValue(0);
                            extras.getFloat(0, 0.0F);
                            extras.recycle();
                            expandedLabelTextSize = textSize;
                            
                            ((ConstraintLayout) binding.inputView)
                                    .setOnClickListener(new IndexClickListener(3, this));
                            
                            ViewHelper.setDelegate((ConstraintLayout) binding.inputView, new ViewInsetsListener(this));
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
        // Switches the field background, the icon tint and both text colours together between the
        // error colour and the normal colour.
        this.error = error;
        
        int textColorId;
        if (error) {
            Resources resources = getResources();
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
        binding.textView.setTextColor(ColorStateList.valueOf(getResources().getColor(textColorId)));
        ((TextView) binding.labelView).setTextColor(
                ColorStateList.valueOf(getResources().getColor(textColorId)));
        
    }
    
    /**
     * Sets the list first names.
     */
    public void setFirstNames(String[] firstNames) {
        ((ChipGroup) binding.valueView).setValues(firstNames);
        // An empty list hides the chips, restores the initial label size and marks the field as an
        // error; a non-empty list clears the error. A null array throws here.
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
        FirstNamesChangedListener listener = this.firstNamesChangedListener;
        if (listener != null) {
            ((ChangeObserver) ((CallbackRouter) listener).target).onChanged();
        }
    }
    
    /**
     * @return the list of first names.
     */
    public String[] getFirstNames() {
        return ((ChipGroup) binding.valueView).getValues();
    }
    
    public void setFirstNamesChangedListener(FirstNamesChangedListener listener) {
        this.firstNamesChangedListener = listener;
    }
    
    public interface FirstNamesChangedListener {
    }
    
    public static final int DEFAULT_FLAGS = 0;
    
}
