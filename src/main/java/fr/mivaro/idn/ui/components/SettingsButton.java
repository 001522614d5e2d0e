/*
 * Settings row shown as a button: an optional start icon, a label and an end icon over a
 * background, each taken from attributes with fallbacks. applyStyle binds the child views and then
 * runs the superclass styling with SETTINGS_BUTTON_ATTRS. readAttributes applies the icons, text,
 * text appearance and background in turn. Accessibility services see the row as a Button.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.R;

import unnamed.StyleableBase;
import unnamed.SettingsButtonBinding;
import unnamed.TitleFinder;
import unnamed.ViewBinder;

public class SettingsButton extends StyleableBase {

    public SettingsButtonBinding binding;

    public SettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        View root = LayoutInflater.from(context).inflate(2131558490, this, false);
        // i tracks the id being looked up, so a null lookup names the missing view below.
        int i = R.id.icon_end;
        ImageView iconEnd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (iconEnd != null) {
            i = R.id.icon_start;
            ImageView iconStart = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (iconStart != null) {
                i = R.id.settings_label;
                TextView settingsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (settingsLabel != null) {
                    binding = new SettingsButtonBinding((ConstraintLayout) root, iconEnd, iconStart, settingsLabel, 1);

                    this.addView(binding.getRoot());
                    // binding must be assigned before this call, because every setter used by
                    // readAttributes dereferences it.
                    super.applyStyle(context, attrs, 0);

                    return;
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.SETTINGS_BUTTON_ATTRS;
    }

    @Override
    public final void readAttributes(TypedArray typedArray) {
        setStartIconFromXml(typedArray);
        setEndIconFromXml(typedArray);
        setTextFromXml(typedArray);
        setTextStyleFromXml(typedArray);
        setButtonBackgroundFromXml(typedArray);
    }

    private void setButtonBackgroundFromXml(TypedArray typedArray) {
        int i = 2131231391;
        int defValue = i;
        // Index 0 is the background; the fixed drawable id is used when the attribute is absent.
        int background = typedArray.getResourceId(0, defValue);
        binding.getRoot().setBackgroundResource(background);
    }

    private void setTextStyleFromXml(TypedArray typedArray) {
        int i = 2131951914;
        int defValue = i;
        // Index 4 is the label's text appearance, with a default style when it is absent.
        int textStyle = typedArray.getResourceId(4, defValue);
        TextView settingsLabel = (TextView) binding.label;
        androidx.core.widget.TextViewCompat.setTextAppearance(settingsLabel, textStyle);
    }

    private void setTextFromXml(TypedArray typedArray) {
        // Index 3 is the label text; null leaves the label empty.
        String text = typedArray.getString(3);
        setText(text);
    }

    /**
     * Two overloads: one takes plain text, the other a string resource id that TextView resolves.
     */
    public void setText(CharSequence text) {
        ((TextView) binding.label).setText(text);
    }

    public void setText(int text) {
        ((TextView) binding.label).setText(text);
    }

    private void setEndIconFromXml(TypedArray typedArray) {
        int i = 2131231066;
        // Index 1 is the end icon, with a default drawable when it is absent.
        int icon = typedArray.getResourceId(1, i);
        ((ImageView) binding.endIcon).setImageResource(icon);
    }

    private void setStartIconFromXml(TypedArray typedArray) {
        int icon = typedArray.getResourceId(2, 0);
        // With no start icon (0) the view becomes GONE, so it takes no space; otherwise only the
        // image is set and visibility is left as is.
        if (icon == 0) {
            ((ImageView) binding.startIcon).setVisibility(GONE);
        } else {
            ((ImageView) binding.startIcon).setImageResource(icon);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Reporting the Button class makes screen readers announce this layout as a button.
        info.setClassName(Button.class.getName());
    }
}
