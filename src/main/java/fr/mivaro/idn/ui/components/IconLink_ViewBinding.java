/*
 * Extends the Message binding so that a debounced tap anywhere on the bound root view calls
 * IconLink.onClicked.
 */
package fr.mivaro.idn.ui.components;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public class IconLink_ViewBinding extends Message_ViewBinding {
    public IconLink_ViewBinding(final IconLink iconLink, View view) {
        super(iconLink, view);
        // Replaces whatever click listener the root view already had with this debounced one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                iconLink.onClicked();
            }
        });
    }
}
