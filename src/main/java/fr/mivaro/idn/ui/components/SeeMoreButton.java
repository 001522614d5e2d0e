/*
 * Button that toggles between two labels and uses the level of its end compound drawable to change
 * the icon. applyStyle captures that drawable and starts in MORE. onToggleClicked flips the state,
 * and when the new state is LESS it moves accessibility focus to the given view.
 */
package fr.mivaro.idn.ui.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import unnamed.StyleableButton;

public class SeeMoreButton extends StyleableButton {
    public Drawable expandIcon;
    public ExpandState state;

    public SeeMoreButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyle) {
        // Index 2 of the relative compound drawables is the end drawable; it must be set, because
        // setState calls setLevel on it.
        expandIcon = this.getCompoundDrawablesRelative()[2];
        setState(ExpandState.MORE);
    }

    public enum ExpandState {
        LESS, MORE
    }

    public ExpandState getState() {
        return state;
    }

    public void setState(ExpandState state) {
        // LESS sets level 1 and MORE sets level 0, and the drawable's look follows that level.
        this.state = state;
        if (state == ExpandState.LESS) {
            expandIcon.setLevel(1);
            setText(2131886195);
        } else {
            expandIcon.setLevel(0);
            setText(2131886196);
        }
    }

    public final void onToggleClicked(View view) {
        setState(state == ExpandState.LESS ? ExpandState.MORE : ExpandState.LESS);
        if (state == ExpandState.LESS) {
            // Focus plus a selection event let screen-reader users land on the toggled view after
            // it changes.
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
    }
}
