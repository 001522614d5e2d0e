/*
 * Settings row with an icon, a title, a message line and a three-state switch. applyStyle binds
 * the four child views and runs the superclass styling with SETTINGS_SWITCH_BUTTON_ATTRS. It then
 * gives the title and the message their own accessibility delegates, each built around this view.
 * readAttributes fills the icon, message, title and title appearance. getValue and
 * setOnValueChanged pass through to the switch, and the listener is wrapped in a ListenerAdapter.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.mivaro.idn.R;

import unnamed.StyleableBase;
import androidx.core.view.ViewCompat;
import unnamed.TitleFinder;
import unnamed.ListenerAdapter;
import unnamed.SwitchAccessibilityDelegate;
import unnamed.SwitchMessageAccessibilityDelegate;
import unnamed.SettingsSwitchButtonBinding;
import unnamed.ViewBinder;

public class SettingsSwitchButton extends StyleableBase {

    public SettingsSwitchButtonBinding binding;

    public SettingsSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        View root = LayoutInflater.from(context).inflate(2131558491, this, false);
        // i tracks the id being looked up, so a null lookup names the missing view below.
        int i = R.id.icon_start;
        AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
        if (imageView != null) {
            i = R.id.i_settings_switch_button_switch_SB;
            SwitchButtonThreeState switchButton = (SwitchButtonThreeState) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
            if (switchButton != null) {
                i = R.id.i_settings_switch_button_title_TV;
                TextView titleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                if (titleTextView != null) {
                    i = R.id.i_settings_switch_button_value_TV;
                    TextView valueTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, i);
                    if (valueTextView != null) {
                        binding = new SettingsSwitchButtonBinding((ConstraintLayout) root, imageView, switchButton, titleTextView, valueTextView);
                        this.addView(binding.getRoot());
                        // binding is assigned and added first, because readAttributes writes into
                        // its views.
                        super.applyStyle(context, attrs, 0);
                        ViewCompat.setAccessibilityDelegate(binding.title, new SwitchAccessibilityDelegate(this));
                        ViewCompat.setAccessibilityDelegate(binding.message, new SwitchMessageAccessibilityDelegate(this));
                        return;
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.SETTINGS_SWITCH_BUTTON_ATTRS;
    }

    @Override
    public final void readAttributes(TypedArray typedArray) {
        setIconFromXml(typedArray);
        setMessageFromXml(typedArray);
        setTextFromXml(typedArray);
        setTextStyleFromXml(typedArray);
    }

    private void setTextStyleFromXml(TypedArray typedArray) {
        // Index 3 is the title's text appearance; it falls back to the same style id that
        // SettingsButton uses.
        int textStyle = typedArray.getResourceId(3, 2131951914);
        TextView titleTextView = binding.title;
        androidx.core.widget.TextViewCompat.setTextAppearance(titleTextView, textStyle);
    }

    private void setTextFromXml(TypedArray typedArray) {
        // Index 2 is the title; null clears it.
        String title = typedArray.getString(2);
        binding.title.setText(title);
    }

    private void setMessageFromXml(TypedArray typedArray) {
        // Index 1 is read as a resource id and passed to setText(int), which resolves it as a
        // string resource.
        int message = typedArray.getResourceId(1, 0);
        binding.message.setText(message);
    }

    private void setIconFromXml(TypedArray typedArray) {
        // Index 0 is the icon; it is 0 when the attribute is missing.
        int icon = typedArray.getResourceId(0, 0);
        binding.icon.setImageResource(icon);
    }

    public SwitchButtonThreeState.SelectedValue getValue() {
        // Nothing is cached here; each call asks the switch for its current value.
        return binding.switchButton.getValue();
    }

    public void setOnValueChanged(SwitchButtonThreeState.ValueChangedListener listener) {
        // The caller's listener is wrapped in a ListenerAdapter before it is installed on the
        // switch.
        binding.switchButton.setOnSwitchButtonSelectedValueChangedListener(new ListenerAdapter(10, listener));
    }
}
