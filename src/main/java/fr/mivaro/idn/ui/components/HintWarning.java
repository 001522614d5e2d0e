/*
 * A warning banner made of an icon and a message on a styled container, in one of three levels.
 * applyStyle inflates and checks the layout, then exposes the same views in two ways, through the
 * binding and through three public fields. readAttributes sets the message and then the level from
 * XML. Levels differ only in background, icon tint and text color.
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

import unnamed.HintWarningBinding;
import unnamed.StyleableBase;
import unnamed.ViewBinder;

public class HintWarning extends StyleableBase {
    public HintWarningBinding binding;
    /** The same views as the binding, under the names of the ButterKnife binding. */
    public ConstraintLayout clRoot;
    public ImageView ivWarningIcon;
    public TextView tvWarningMessage;

    public HintWarning(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        View rootView = LayoutInflater.from(context).inflate(2131558464, this, false);
        ConstraintLayout binding1 = (ConstraintLayout) rootView;
        // i names the ID being looked up, so a missing icon or message is reported by its resource
        // name.
        int i = 2131362355;
        ImageView binding;
        if ((binding = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362355)) != null) {
            i = 2131362845;
            TextView alertTextView;
            if ((alertTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362845)) != null) {
                this.binding = new HintWarningBinding(binding1, binding1, binding, alertTextView);
                // These fields are assigned only here, so they stay null until applyStyle
                // succeeds.
                clRoot = binding1;
                ivWarningIcon = binding;
                tvWarningMessage = alertTextView;
                this.addView(binding1);
                // 0 is passed instead of defStyleAttr; the views are already bound and added when
                // this runs.
                super.applyStyle(context, attrs, 0);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public int[] getStyleableId() {
        return ViewBinder.HINT_WARNING;
    }

    @Override
    public final void readAttributes(TypedArray a) {
        setMessageFromXml(a);
        setHintWarningModeFromXml(a);
    }

    private void setHintWarningModeFromXml(TypedArray attrs) {
        // Ordinal from index 0: 0 NORMAL (the default), 1 ERROR, 2 HINT; any other value throws
        // ArrayIndexOutOfBoundsException.
        WarningLevel warningLevel = WarningLevel.values()[attrs.getInt(0, WarningLevel.NORMAL.ordinal())];
        setMode(warningLevel);
    }

    private void setMessageFromXml(TypedArray attrs) {
        // A missing message attribute gives null, which is handed on to the message view
        // unchanged.
        String message = attrs.getString(1);
        setMessage(message);
    }

    public void setMessage(String message) {
        ((TextView) binding.messageView).setText(message);
    }

    public void setMode(WarningLevel warningLevel) {
        switch (warningLevel) {
            // ERROR uses its own background and tints both the icon and the text with one color
            // resource.
            case ERROR:
                ((ConstraintLayout) binding.container).setBackgroundResource(2131231033);
                ((ImageView) binding.iconView).setColorFilter(getResources().getColor(2131099744));
                ((TextView) binding.messageView).setTextColor(getResources().getColor(2131099744));
                break;
            // NORMAL and HINT share a background and an untinted icon and differ only in text
            // color; clearing the filter undoes an earlier ERROR tint.
            case NORMAL:
                ((ConstraintLayout) binding.container).setBackgroundResource(2131231032);
                ((ImageView) binding.iconView).clearColorFilter();
                ((TextView) binding.messageView).setTextColor(getResources().getColor(2131099727));
                break;
            case HINT:
                ((ConstraintLayout) binding.container).setBackgroundResource(2131231032);
                ((ImageView) binding.iconView).clearColorFilter();
                ((TextView) binding.messageView).setTextColor(getResources().getColor(2131099720));
                break;
            default:
        }
    }

    /**
     * Declaration order is the XML ordinal, so a new level belongs at the end to keep existing
     * layouts meaning the same.
     */
    public enum WarningLevel {
        NORMAL,
        ERROR,
        HINT
    }
}
