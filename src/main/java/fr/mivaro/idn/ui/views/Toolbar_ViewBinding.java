/*
 * Wires a Toolbar's back button, close button and title text to child views of the source view,
 * looked up by id. Utils.findRequiredViewAsType throws, using the quoted field description in its
 * message, when an id is missing or the view has another type.
 */
package fr.mivaro.idn.ui.views;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import fr.mivaro.idn.R;

import butterknife.internal.Utils;

/**
 * The Toolbar view binding
 */
public class Toolbar_ViewBinding implements Unbinder {

    /**
     * Binder
     * @param target The element to bind
     * @param source The parent view
     */
    public Toolbar_ViewBinding(Toolbar target, View source) {
        target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    }

    /**
     * The body is empty, so the three Toolbar fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
